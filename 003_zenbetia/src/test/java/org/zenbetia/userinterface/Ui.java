package org.zenbetia.userinterface;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.zenbetia.kernel.Initializable;
import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityPeerTable;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;

/**
 * Test helper: opens the Cerulean window as the kernel window does and drives it on the event
 * thread, with mouse events sent to the components and real drags through a Robot.
 */
final class Ui {

    private Ui() { }

    /** Loads the launcher by bare name, as the kernel's loader does, and starts it. */
    static JFrame open() throws Exception {
        Initializable ui = (Initializable) Class.forName("Cerulean").getDeclaredConstructor().newInstance();
        ui.initialize();
        return waitForWindow(JFrame.class);
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static <T> T edt(Callable<T> c) throws Exception {
        Object[] out = new Object[1];
        Exception[] err = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try { out[0] = c.call(); } catch (Exception e) { err[0] = e; }
        });
        if (err[0] != null) throw err[0];
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    static void waitFor(String what, BooleanSupplier s) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!edt(() -> s.getAsBoolean())) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    /** The newest showing window of the given type. */
    static <T extends Window> T waitForWindow(Class<T> type) throws Exception {
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing()) found[0] = w;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    static <T extends Component> T find(Component root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof Container)
            for (Component c : ((Container) root).getComponents()) {
                T t = find(c, type);
                if (t != null) return t;
            }
        return null;
    }

    static JMenuItem item(MenuElement menu, String text) {
        for (MenuElement e : menu.getSubElements()) {
            if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText())) return (JMenuItem) e;
            JMenuItem inner = item(e, text);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Clicks a menu item, opening the submenu it sits in first so that the submenu lists it. */
    static void click(MenuElement menu, String submenu, String text) throws Exception {
        edt(() -> {
            JMenu sub = (JMenu) item(menu, submenu);
            sub.setSelected(true);
            item(sub, text).doClick();
            MenuSelectionManager.defaultManager().clearSelectedPath();
        });
    }

    static void click(MenuElement menu, String text) throws Exception {
        edt(() -> {
            item(menu, text).doClick();
            MenuSelectionManager.defaultManager().clearSelectedPath();
        });
    }

    /** A right-button press at (x, y), then the popup menu it opened. */
    static JPopupMenu popup(Component c, int x, int y) throws Exception {
        return edt(() -> {
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3));
            MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
            return path.length == 0 ? null : (JPopupMenu) path[0];
        });
    }

    static void mouse(Component c, int id, int x, int y, int modifiers, int clicks) throws Exception {
        edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y,
                clicks, false, MouseEvent.BUTTON1)));
    }

    /** Answers the input dialog that an action opens on the event thread. */
    static void answer(Runnable opensDialog, String text) throws Exception {
        SwingUtilities.invokeLater(opensDialog);
        JOptionPane[] pane = new JOptionPane[1];
        waitFor("input dialog", () -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && find(w, JOptionPane.class) != null) pane[0] = find(w, JOptionPane.class);
            return pane[0] != null;
        });
        edt(() -> {
            pane[0].setInputValue(text);
            pane[0].setValue(JOptionPane.OK_OPTION);
        });
    }

    static InterfaceEntityComponent peer(InterfaceEntity e) {
        return InterfaceEntityPeerTable.getInstance().getPeer(e);
    }

    /** A cluster with a tab, holding new entities of the given names. */
    static InterfaceCluster cluster(String name, String... entities) throws Exception {
        return edt(() -> {
            InterfaceCluster c = new InterfaceCluster(name);
            c.setAdded(Ui.class);
            for (String n : entities)
                c.addEntity(new InterfaceEntity(n));
            return c;
        });
    }

    /** A real mouse drag on the screen, from and to points given in the components' coordinates. */
    static void drag(Component from, Point a, Component to, Point b) throws Exception {
        Point p = edt(() -> { Point q = new Point(a); SwingUtilities.convertPointToScreen(q, from); return q; });
        Point r = edt(() -> { Point q = new Point(b); SwingUtilities.convertPointToScreen(q, to); return q; });
        Robot robot = new Robot();
        robot.setAutoDelay(15);
        robot.mouseMove(p.x, p.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 1; i <= 20; i++)
            robot.mouseMove(p.x + (r.x - p.x) * i / 20, p.y + (r.y - p.y) * i / 20);
        robot.delay(200);
        robot.mouseMove(r.x + 1, r.y);
        robot.delay(200);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    /** A point of the outer circle that the inner one does not cover, down and left of the centre. */
    static Point ring(Component outer, Component inner) throws Exception {
        return edt(() -> {
            int w = outer.getWidth(), h = outer.getHeight();
            Point first = null, last = null;
            for (int d = 0; d < w / 2; d++) {
                Point p = new Point(w / 2 - d, h / 2 + d * h / w);
                Point q = SwingUtilities.convertPoint(outer, p, inner);
                if (outer.contains(p) && !inner.contains(q)) {
                    if (first == null) first = p;
                    last = p;
                }
            }
            return new Point((first.x + last.x) / 2, (first.y + last.y) / 2);
        });
    }
}
