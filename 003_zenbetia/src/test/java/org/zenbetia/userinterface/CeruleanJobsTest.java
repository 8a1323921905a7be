/*
 * Drives each job of the Cerulean window end to end through the Ui helpers, against the one window
 * opened once for the whole class. Every test builds its own named clusters and entities, then
 * acts through tabs, popups, mouse events, drags or dialogs and checks both the model and the
 * components. The cluster and entity managers are shared singletons, so tests that engage a
 * cluster disengage it again at the end. After each test, every other showing window is disposed,
 * so that a later waitForWindow cannot match a viewer or dialog left open by an earlier test.
 */
package org.zenbetia.userinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.zenbetia.userinterface.Ui.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.event.NewsGroupDownloadEvent;
import org.zenbetia.event.WebSearchEvent;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.EntityValue;
import org.zenbetia.kernel.OnKernel;
import org.zenbetia.kernel.Pool;
import org.zenbetia.passiveentityvalue.IntegerEntityValue;
import org.zenbetia.passiveentityvalue.ObjectEntityValue;
import org.zenbetia.passiveentityvalue.StringEntityValue;
import org.zenbetia.userinterface.cerulean.model.CircleManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterPeerTable;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.Personalizer;
import org.zenbetia.userinterface.cerulean.model.kernel.KernelProxy;
import org.zenbetia.userinterface.cerulean.model.menu.AbyssPopupMenu;
import org.zenbetia.userinterface.cerulean.model.menu.BufferPopupMenu;
import org.zenbetia.userinterface.cerulean.model.menu.InterfaceClusterPopupMenu;
import org.zenbetia.userinterface.cerulean.model.menu.InterfaceEntityPopupMenu;
import org.zenbetia.userinterface.cerulean.model.menu.StagePopupMenu;
import org.zenbetia.userinterface.cerulean.model.undo.InterfaceUndoManager;
import org.zenbetia.userinterface.cerulean.view.DisplayFrame;
import org.zenbetia.userinterface.cerulean.view.component.AbyssComponent;
import org.zenbetia.userinterface.cerulean.view.component.BufferComponent;
import org.zenbetia.userinterface.cerulean.view.component.CeruleanToolTip;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceClusterComponent;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;
import org.zenbetia.userinterface.cerulean.view.component.LayeredClusterPanel;
import org.zenbetia.userinterface.cerulean.view.component.StageComponent;
import org.zenbetia.userinterface.cerulean.view.search.AdvancedSearchFrame;
import org.zenbetia.userinterface.cerulean.view.search.SearchPane;
import org.zenbetia.userinterface.cerulean.view.sidepanel.SidePanel;
import org.zenbetia.userinterface.cerulean.view.tree.EntityTree;
import org.zenbetia.userinterface.cerulean.view.undo.HistoryList;
import org.zenbetia.userinterface.cerulean.view.undo.HistoryPane;
import org.zenbetia.userinterface.cerulean.view.viewer.AttributeViewer;
import org.zenbetia.userinterface.cerulean.view.viewer.HtmlViewer;
import org.zenbetia.userinterface.cerulean.view.viewer.MailViewer;
import org.zenbetia.userinterface.cerulean.view.viewer.NewsViewer;

/**
 * The jobs of the Cerulean window, one test each, in the window the kernel's launcher opens.
 * Needs a display (CI runs it under xvfb-run).
 */
public class CeruleanJobsTest {

    /**
     * The window shared by all tests; set once in openWindow and never replaced.
     */
    private static JFrame frame;
    /**
     * The stage ring taken from the CircleManager; engaged clusters put their entity peers on it.
     */
    private static StageComponent stage;
    private static BufferComponent buffer;
    /**
     * The abyss ring, the outer ring beyond the buffer in the drags and popups below.
     */
    private static AbyssComponent abyss;
    /**
     * Singleton manager read by every test; clusters made by one test stay in it for the later
     * ones.
     */
    private static final InterfaceClusterManager clusters = InterfaceClusterManager.getInstance();
    private static final InterfaceEntityManager entities = InterfaceEntityManager.getInstance();

    /**
     * Runs once before any test, so each test meets the window in whatever state the earlier tests
     * left it.
     */
    @BeforeClass
    public static void openWindow() throws Exception {
        frame = open();
        stage = CircleManager.getInstance().getStage();
        abyss = CircleManager.getInstance().getAbyss();
        // The buffer is found by walking the frame's component tree, not taken from the
        // CircleManager as the stage and abyss are.
        buffer = edt(() -> find(frame, BufferComponent.class));
    }

    @After
    public void closeOtherWindows() throws Exception {
        // Keeps the main frame and closes viewers, choosers and dialogs, so each test starts with
        // only the frame showing.
        edt(() -> {
            for (Window w : Window.getWindows())
                if (w != frame && w.isShowing()) w.dispose();
        });
    }

    /**
     * Takes element 0 of the cluster's entity Vector; an empty cluster throws
     * ArrayIndexOutOfBoundsException instead of returning null.
     */
    private static InterfaceEntity first(InterfaceCluster c) {
        return c.getEntities().elementAt(0);
    }

    /**
     * The tab component that stands for the cluster, looked up in the peer table.
     */
    private static InterfaceClusterComponent tab(InterfaceCluster c) {
        return InterfaceClusterPeerTable.getInstance().getPeer(c);
    }

    /**
     * Linear scan that returns the first entity whose name equals the given one, or null when none
     * does; the name must not be null.
     */
    private static InterfaceEntity named(InterfaceCluster c, String name) {
        for (int i = 0; i < c.getEntities().size(); i++)
            if (name.equals(c.getEntities().elementAt(i).getName())) return c.getEntities().elementAt(i);
        return null;
    }

    /**
     * Integer halves of the size in the component's own coordinates, e.g. a 61 by 40 peer gives
     * (30, 20).
     */
    private static Point centre(java.awt.Component c) {
        return new Point(c.getWidth() / 2, c.getHeight() / 2);
    }

    @Test
    public void opensFromTheKernelWindowWithTabsStageRingsSidePanelAndSearch() throws Exception {
        assertNotNull(find(frame, LayeredClusterPanel.class));
        assertNotNull(find(frame, SidePanel.class));
        assertNotNull(find(frame, SearchPane.class));
        assertTrue(stage.isShowing() && buffer.isShowing() && abyss.isShowing());
        // The three built-in clusters must each have a visible tab as soon as the window opens.
        for (String name : new String[] { "new", "recommended", "search" })
            assertTrue(name, tab(clusters.findCluster(name)).isShowing());
    }

    @Test
    public void tabEngagesAndDisengagesItsCluster() throws Exception {
        InterfaceCluster c = cluster("tabbed", "t1");
        // Each tab click toggles the cluster: the first engages it and moves its entities onto the
        // stage, the second takes them off.
        edt(() -> tab(c).doClick());
        assertTrue(c.isSelected());
        assertSame(stage, peer(first(c)).getParent());
        edt(() -> tab(c).doClick());
        assertFalse(c.isSelected());
        assertFalse(stage.isAncestorOf(peer(first(c))));
    }

    @Test
    public void stageBufferAndAbyssPopupsEngageAndDisengage() throws Exception {
        InterfaceCluster c = cluster("ringed");
        // ring picks where to press on each ring; the press has to land on the ring itself, as the
        // instanceof checks confirm, and not on the stage inside it.
        Point onBuffer = ring(buffer, stage), onAbyss = ring(abyss, buffer);
        JPopupMenu menu = popup(buffer, onBuffer.x, onBuffer.y);
        assertTrue(menu instanceof BufferPopupMenu);
        click(menu, "Engage All Clusters");
        assertTrue(c.isSelected() && clusters.getNewEntitiesCluster().isSelected());
        // Engaging all clusters covers the tab clusters only; the buffer and abyss stay
        // disengaged.
        assertFalse(buffer.getBuffer().isSelected() || abyss.getAbyss().isSelected());

        menu = popup(abyss, onAbyss.x, onAbyss.y);
        assertTrue(menu instanceof AbyssPopupMenu);
        click(menu, "Disengage All Clusters");
        assertFalse(c.isSelected() || clusters.getNewEntitiesCluster().isSelected());

        menu = popup(stage, stage.getWidth() / 2, stage.getHeight() / 2);
        assertTrue(menu instanceof StagePopupMenu);
        // The extra argument walks into the Engage Cluster submenu and picks the item named after
        // the cluster.
        click(menu, "Engage Cluster", "ringed");
        assertTrue(c.isSelected());
        // Leaves every cluster disengaged for the tests that follow.
        click(menu, "Disengage All Clusters");
    }

    @Test
    public void clusterPopupEngagesDissolvesAndCreatesEntities() throws Exception {
        InterfaceCluster only = cluster("only"), other = cluster("other");
        JPopupMenu menu = popup(tab(only), 30, 30);
        assertTrue(menu instanceof InterfaceClusterPopupMenu);
        click(menu, "Engage Only This Cluster");
        assertTrue(only.isSelected() && !other.isSelected());
        // A fresh popup each time, since the earlier click already closed the first menu.
        click(popup(tab(only), 30, 30), "Engage All But This Cluster");
        assertTrue(!only.isSelected() && other.isSelected());

        JPopupMenu create = popup(tab(only), 30, 30);
        // The item asks for the new entity's name; answer supplies "made" while the click runs.
        answer(() -> item(create, "Create New Entity").doClick(), "made");
        waitFor("the new entity", () -> named(only, "made") != null);
        Thread.sleep(1000); // the pool's AddEntityEvent reaches the interface on other threads
        // The created entity must land only in the cluster it was made from, not also in the "new"
        // tab.
        assertNull(edt(() -> named(clusters.getNewEntitiesCluster(), "made")));

        InterfaceClusterComponent otherTab = tab(other);
        // The tab component is held before dissolving, because the peer table may no longer give
        // it afterwards.
        click(popup(otherTab, 30, 30), "Dissolve Cluster");
        assertFalse(clusters.getClusters().contains(other));
        // A dissolved cluster's tab is taken out of the component tree.
        assertNull(otherTab.getParent());
        click(popup(stage, 10, 10), "Disengage All Clusters");
    }

    @Test
    public void entityPopupActsOnItsEntity() throws Exception {
        InterfaceCluster c = cluster("popped", "p1", "p2", "p3");
        // The test object is passed as the source of the selection change.
        edt(() -> c.setSelected(this));
        InterfaceEntity p1 = named(c, "p1"), p2 = named(c, "p2"), p3 = named(c, "p3");
        InterfaceEntityComponent comp = peer(p1);

        JPopupMenu menu = popup(comp, 5, 5);
        assertTrue(menu instanceof InterfaceEntityPopupMenu);
        click(menu, "Show name");
        CeruleanToolTip label = comp.getCeruleanToolTip();
        assertTrue(label.isDisplayed());
        // The tooltip should sit at the entity's centre, computed in stage coordinates and
        // converted into the tooltip parent's space.
        Point expected = edt(() -> SwingUtilities.convertPoint(stage,
                comp.getX() + comp.getWidth() / 2, comp.getY() + comp.getHeight() / 2, label.getParent()));
        assertEquals(expected, label.getLocation());

        click(popup(comp, 5, 5), "View Attributes");
        waitForWindow(AttributeViewer.class);
        click(popup(comp, 5, 5), "Remove From Cluster");
        // Removing from the cluster takes the entity out of the cluster model.
        assertFalse(c.contains(p1));

        click(popup(peer(p2), 5, 5), "Remove From Knownspace");
        assertFalse(c.contains(p2));
        // Removing from knownspace drops the entity's peer as well as its cluster membership.
        assertNull(peer(p2));
        waitFor("p2 out of the pool", () -> KernelProxy.getInstance().searchByName("p2").size() == 0);
        InterfaceUndoManager history = InterfaceUndoManager.getInstance();
        // Undoes the whole history; an entity removed from the pool must still be missing from the
        // cluster afterwards.
        edt(() -> { while (history.canUndo()) history.undo(); });
        assertFalse(c.contains(p2));

        // p3 is made the selected entity so the new cluster is built from it.
        edt(() -> entities.setAsSelectedEntity(p3));
        JPopupMenu onP3 = popup(peer(p3), 5, 5);
        answer(() -> item(onP3, "Create new cluster").doClick(), "fresh");
        waitFor("the new cluster", () -> clusters.findCluster("fresh") != null);
        InterfaceCluster fresh = clusters.findCluster("fresh");
        assertTrue(fresh.contains(p3) && tab(fresh).isShowing());
        // The new cluster is engaged so that p3 keeps a peer on the stage for the next popup.
        edt(() -> fresh.setSelected(this));

        // Add to goes through a submenu keyed by the target cluster's name.
        click(popup(peer(p3), 5, 5), "Add to", "popped");
        assertTrue(c.contains(p3));
        edt(() -> { c.setUnselected(this); fresh.setUnselected(this); });
    }

    @Test
    public void pressShiftPressAndRubberBandGroupEntities() throws Exception {
        InterfaceCluster c = cluster("picked", "s1", "s2");
        edt(() -> c.setSelected(this));
        InterfaceEntity s1 = named(c, "s1"), s2 = named(c, "s2");
        // A plain left press groups just that entity, so the group holds exactly one.
        mouse(peer(s1), MouseEvent.MOUSE_PRESSED, 5, 5, InputEvent.BUTTON1_DOWN_MASK, 1);
        assertEquals(1, entities.getGroupedEntities().size());
        // A shift press adds to the group; the same shift press again toggles the entity back out.
        mouse(peer(s2), MouseEvent.MOUSE_PRESSED, 5, 5, InputEvent.SHIFT_DOWN_MASK, 1);
        assertTrue(entities.getGroupedEntities().contains(s1) && entities.getGroupedEntities().contains(s2));
        mouse(peer(s2), MouseEvent.MOUSE_PRESSED, 5, 5, InputEvent.SHIFT_DOWN_MASK, 1);
        assertFalse(entities.getGroupedEntities().contains(s2));

        Rectangle b = peer(s2).getBounds();
        // Rubber band from 2 pixels above and left of s2's bounds to 2 pixels below and right, so
        // the box fully encloses it; the drag event carries a click count of 0.
        mouse(stage, MouseEvent.MOUSE_PRESSED, b.x - 2, b.y - 2, InputEvent.BUTTON1_DOWN_MASK, 1);
        mouse(stage, MouseEvent.MOUSE_DRAGGED, b.x + b.width + 2, b.y + b.height + 2, InputEvent.BUTTON1_DOWN_MASK, 0);
        mouse(stage, MouseEvent.MOUSE_RELEASED, b.x + b.width + 2, b.y + b.height + 2, 0, 1);
        assertTrue(entities.getGroupedEntities().contains(s2));
        edt(() -> c.setUnselected(this));
    }

    @Test
    public void dragAndDropOntoTabBufferAbyssAndStage() throws Exception {
        InterfaceCluster c = cluster("dragged", "d1", "d2", "d3", "d4"), target = cluster("target");
        edt(() -> c.setSelected(this));
        InterfaceEntity d1 = named(c, "d1"), d2 = named(c, "d2"), d3 = named(c, "d3"), d4 = named(c, "d4");

        // Each drag starts at the peer's centre and drops on a different target: a tab, the
        // buffer, then the abyss.
        drag(peer(d1), centre(peer(d1)), tab(target), new Point(30, 30));
        waitFor("the drop on the tab", () -> target.contains(d1));
        drag(peer(d2), centre(peer(d2)), buffer, ring(buffer, stage));
        // A drop on the buffer must update the buffer model and also reparent the peer to the
        // buffer component.
        waitFor("the drop on the buffer", () -> buffer.getBuffer().contains(d2) && peer(d2).getParent() == buffer);
        drag(peer(d3), centre(peer(d3)), abyss, ring(abyss, buffer));
        waitFor("the drop on the abyss", () -> abyss.getAbyss().contains(d3));

        Point from = peer(d4).getLocation();
        // Moves 40 pixels toward the middle so the target stays on the stage, e.g. width 600 and x
        // 100 gives 140, while x 400 gives 360.
        Point to = from.x < stage.getWidth() / 2 ? new Point(from.x + 40, from.y) : new Point(from.x - 40, from.y);
        drag(peer(d4), centre(peer(d4)), stage, to);
        // Allows 2 pixels of slack and requires the entity to stay in its cluster, since a move on
        // the stage does not recluster.
        waitFor("the move on the stage", () -> Math.abs(peer(d4).getX() - to.x) <= 2 && c.contains(d4));
        edt(() -> c.setUnselected(this));
    }

    @Test
    public void historyListUndoesRedoesAndCollapses() throws Exception {
        InterfaceCluster from = cluster("from", "h1"), to = cluster("to");
        InterfaceEntity h1 = first(from);
        // The recluster is recorded as the newest history entry, shown in row 0 of the history
        // list.
        edt(() -> to.reclusterEntity(h1));
        HistoryList history = find(frame, HistoryList.class);
        Rectangle newest = edt(() -> history.getCellBounds(0, 0));
        // A click on the newest row undoes the move; a second click on the same row redoes it.
        mouse(history, MouseEvent.MOUSE_CLICKED, newest.x + 5, newest.y + 3, 0, 1);
        assertTrue(from.contains(h1) && !to.contains(h1));
        mouse(history, MouseEvent.MOUSE_CLICKED, newest.x + 5, newest.y + 3, 0, 1);
        assertTrue(to.contains(h1) && !from.contains(h1));

        JSplitPane side = find(frame, SidePanel.class);
        JButton arrow = find(find(frame, HistoryPane.class), JButton.class);
        // The pane's arrow button collapses the side panel to its maximum divider location; a
        // second click opens it again.
        edt(() -> arrow.doClick());
        assertEquals((int) edt(() -> side.getMaximumDividerLocation()), side.getDividerLocation());
        edt(() -> arrow.doClick());
        assertTrue(side.getDividerLocation() < side.getMaximumDividerLocation());
    }

    @Test
    public void entityTreeListsEngagedClustersAndOpensEntities() throws Exception {
        InterfaceCluster c = cluster("treed", "leaf");
        edt(() -> c.setSelected(this));
        EntityTree tree = find(frame, EntityTree.class);
        // One-element array so the lambda can record the row; the last matching row wins.
        int[] row = { -1 };
        waitFor("the entity row", () -> {
            // Rows are expanded on every poll, since the engaged cluster's node may appear only
            // after a while.
            for (int i = 0; i < tree.getRowCount(); i++) tree.expandRow(i);
            for (int i = 0; i < tree.getRowCount(); i++)
                if ("leaf".equals(tree.getPathForRow(i).getLastPathComponent().toString())) row[0] = i;
            return row[0] >= 0;
        });
        Rectangle r = edt(() -> tree.getRowBounds(row[0]));
        // A click count of 2 makes this a double click, which groups the entity and opens it in a
        // DisplayFrame.
        mouse(tree, MouseEvent.MOUSE_CLICKED, r.x + 5, r.y + 3, 0, 2);
        assertSame(first(c), entities.getGroupedEntities().elementAt(0));
        waitForWindow(DisplayFrame.class);
        edt(() -> c.setUnselected(this));
    }

    @Test
    public void quickSearchFillsAndEngagesTheSearchTabWithTheLastResultsOnly() throws Exception {
        cluster("haystack", "needle", "thread");
        InterfaceCluster search = clusters.getSearchCluster();
        quickSearch("needl");
        // The same term searched twice must still leave one result, so a search replaces the tab's
        // contents and does not add to them.
        quickSearch("needl");
        assertEquals(1, search.getEntities().size());
        assertNotNull(named(search, "needle"));
        assertTrue(search.isSelected());
        quickSearch("thread");
        // A later search drops the earlier results.
        assertNull(named(search, "needle"));
        assertNotNull(named(search, "thread"));
        edt(() -> search.setUnselected(this));
    }

    /**
     * Types the term into the search pane's first text field and fires its action, as pressing
     * Enter would.
     */
    private static void quickSearch(String term) throws Exception {
        edt(() -> {
            JTextField text = find(find(frame, SearchPane.class), JTextField.class);
            text.setText(term);
            text.postActionEvent();
        });
    }

    @Test
    public void advancedSearchPostsWebAndNewsEvents() throws Exception {
        LinkedBlockingQueue<DataManagerEvent> posted = new LinkedBlockingQueue<>();
        // Collects both event kinds in one queue, so the checks below do not depend on which
        // arrives first.
        KernelProxy.getInstance().subscribeToEvent(WebSearchEvent.class, posted::add);
        KernelProxy.getInstance().subscribeToEvent(NewsGroupDownloadEvent.class, posted::add);
        // Gives the subscriptions time to take effect before the search posts its events.
        Thread.sleep(500);

        AdvancedSearchFrame search = edt(() -> new AdvancedSearchFrame("cerulean"));
        edt(() -> {
            search.setVisible(true);
            Vector<JCheckBox> boxes = new Vector<>();
            Vector<JTextField> fields = new Vector<>();
            for (java.awt.Component c : search.getContentPane().getComponents()) {
                if (c instanceof JCheckBox) boxes.add((JCheckBox) c);
                if (c instanceof JTextField) fields.add((JTextField) c);
            }
            // Ticks the second check box and fills the second and third fields with a newsgroup
            // and a host; the indexes follow the content pane's component order.
            boxes.get(1).doClick();
            fields.get(1).setText("comp.lang.java");
            fields.get(2).setText("localhost");
            findButton(search.getContentPane(), "OK").doClick();
        });
        // Each poll waits up to 10 seconds; the web event is whichever of the two came back as a
        // WebSearchEvent.
        DataManagerEvent a = posted.poll(10, TimeUnit.SECONDS), b = posted.poll(10, TimeUnit.SECONDS);
        WebSearchEvent web = (WebSearchEvent) (a instanceof WebSearchEvent ? a : b);
        assertEquals("cerulean", web.getKeywords());
        assertTrue((a instanceof WebSearchEvent ? b : a) instanceof NewsGroupDownloadEvent);
    }

    /**
     * Makes a child entity with the given name and value and attaches it to e, the way an entity
     * attribute is stored here.
     */
    private static void attach(Entity e, String name, EntityValue value) throws Exception {
        Entity a = Entity.create(name);
        a.setValue(value);
        e.attach(a);
    }

    /** Pools a document as the collectors do; the interface puts it in the "new" tab. */
    private static InterfaceEntity deliver(String name, String source) throws Exception {
        // The entity is built and pooled inside OnKernel.run, as a collector would deliver it.
        OnKernel.run(() -> {
            Entity e = Entity.create(name);
            e.setValue(new StringEntityValue("<html><body>text of " + name + "</body></html>"));
            // A null source adds no content-source attribute, which the last viewer case depends
            // on.
            if (source != null) attach(e, "content-source", new StringEntityValue(source));
            if ("email".equals(source)) {
                for (String s : new String[] { "email senders", "email recipients", "email subject",
                        "email date", "email content type" })
                    attach(e, s, new StringEntityValue(s));
                attach(e, "email size", new IntegerEntityValue(12));
                attach(e, "email message body", new ObjectEntityValue("body of " + name));
            }
            Pool.getDefaultPool().add(e);
        });
        InterfaceCluster fresh = clusters.getNewEntitiesCluster();
        // The interface picks up the pooled entity on its own, so the test polls the "new" cluster
        // until it appears.
        waitFor(name + " in the new tab", () -> named(fresh, name) != null);
        return named(fresh, name);
    }

    @Test
    public void openingAnEntityShowsTheViewerOfItsSource() throws Exception {
        // Each source maps to the viewer its entity should open in; names come out as "doc-email",
        // "doc-news", "doc-www" and "doc-null".
        Object[][] cases = { { "email", MailViewer.class }, { "news", NewsViewer.class },
                { "www", HtmlViewer.class }, { null, DisplayFrame.class } };
        for (Object[] c : cases) {
            InterfaceEntity e = deliver("doc-" + c[0], (String) c[0]);
            // Opening the entity is what brings up the viewer window awaited below.
            edt(() -> e.setOpened(this));
            @SuppressWarnings("unchecked") Class<? extends Window> viewer = (Class<? extends Window>) c[1];
            waitForWindow(viewer);
        }
    }

    @Test
    public void personalizeChangesShapeColourTextureAndName() throws Exception {
        InterfaceCluster c = cluster("styled", "plain");
        edt(() -> c.setSelected(this));
        InterfaceEntityComponent comp = peer(first(c));
        click(popup(comp, 5, 5), "Personalize");
        Personalizer dialog = waitForWindow(Personalizer.class);

        edt(() -> {
            // The shape combo box should offer exactly three shapes.
            assertEquals(3, find(dialog, JComboBox.class).getItemCount());
            choose(dialog, "Square");
        });
        Rectangle b = comp.getShape().getBounds();
        // A square covers its own corner, while a circle of the same bounds would not.
        assertTrue("a square holds its corner", comp.getShape().contains(b.x + 0.5, b.y + 0.5));

        edt(() -> {
            // Index 1 selects the dialog's second tab, which holds the colour button.
            find(dialog, JTabbedPane.class).setSelectedIndex(1);
            findButton(dialog, "choose a color").doClick();
        });
        JWindow colours = waitForWindow(JWindow.class);
        edt(() -> find(colours, JColorChooser.class).setColor(Color.blue));
        // The colour applies as soon as it is set on the chooser, with no confirm step.
        assertEquals(Color.blue, comp.getPaint());

        File png = File.createTempFile("texture", ".png");
        png.deleteOnExit();
        // A blank 4 by 4 RGB image is enough for a TexturePaint.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // invokeLater rather than edt, so the test thread is not held while the file chooser is
        // open and can go on to find and drive it.
        SwingUtilities.invokeLater(() -> findButton(dialog, "choose a texture").doClick());
        JFileChooser[] chooser = new JFileChooser[1];
        waitFor("the file chooser", () -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && find(w, JFileChooser.class) != null) chooser[0] = find(w, JFileChooser.class);
            return chooser[0] != null;
        });
        edt(() -> { chooser[0].setSelectedFile(png); chooser[0].approveSelection(); });
        // The texture arrives asynchronously after approval, so the paint is polled until it
        // becomes a TexturePaint.
        waitFor("the texture", () -> comp.getPaint() instanceof TexturePaint);

        edt(() -> {
            JTextField name = find(dialog, JTextField.class);
            name.setText("restyled");
            // Firing the name field's action renames the entity in the model.
            name.postActionEvent();
        });
        assertEquals("restyled", first(c).getName());
        edt(() -> c.setUnselected(this));
    }

    @Test
    public void personalizedStageIsDrawnInTheMiddleOfItsPlace() throws Exception {
        click(popup(stage, stage.getWidth() / 2, stage.getHeight() / 2), "Personalize");
        Personalizer dialog = waitForWindow(Personalizer.class);
        Rectangle drawn = edt(() -> {
            choose(dialog, "Square");
            // Paints at once so the stage recomputes its shape before its bounds are read.
            stage.paintImmediately(0, 0, stage.getWidth(), stage.getHeight());
            return stage.getShape().getBounds();
        });
        // The stage goes back to a circle before the asserts, so a failed check still leaves later
        // tests a round stage.
        edt(() -> choose(dialog, "Circle"));
        // The square's bounds must be centred on the stage within 2 pixels.
        assertEquals(stage.getWidth() / 2.0, drawn.getCenterX(), 2);
        assertEquals(stage.getHeight() / 2.0, drawn.getCenterY(), 2);
    }

    /** Picks a shape on the Personalizer's Shape tab. */
    private static void choose(Personalizer dialog, String shape) {
        // Selects the item whose text matches; with no match the selection stays as it was.
        JComboBox<?> shapes = find(dialog, JComboBox.class);
        for (int i = 0; i < shapes.getItemCount(); i++)
            if (shape.equals(shapes.getItemAt(i).toString())) shapes.setSelectedIndex(i);
    }

    /**
     * Depth-first search of the component tree, root first; returns the first button whose text
     * matches exactly, or null.
     */
    private static JButton findButton(java.awt.Container root, String text) {
        if (root instanceof JButton && text.equals(((JButton) root).getText())) return (JButton) root;
        for (java.awt.Component c : root.getComponents())
            if (c instanceof java.awt.Container) {
                JButton b = findButton((java.awt.Container) c, text);
                if (b != null) return b;
            }
        return null;
    }
}
