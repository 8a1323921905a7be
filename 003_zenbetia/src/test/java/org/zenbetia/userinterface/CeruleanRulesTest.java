/*
 * Checks single rules of the Cerulean model and views that the window's jobs depend on, each in
 * isolation against the window the launcher opens once for the class. The tests cover cluster
 * lookup, buffer removal, undo of a mixed recluster, renaming, kernel reads, the shape tab,
 * listener cleanup on dissolve, the HTML viewer and tab label drawing. Most act on the model
 * directly through edt instead of through mouse events, and the listener count is read by
 * reflection.
 */
package org.zenbetia.userinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.zenbetia.userinterface.Ui.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.kernel.Entity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntityManager;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.model.kernel.KernelProxy;
import org.zenbetia.userinterface.cerulean.model.personalize.ShapeChooserPanel;
import org.zenbetia.userinterface.cerulean.model.undo.InterfaceUndoManager;
import org.zenbetia.userinterface.cerulean.view.component.BufferComponent;
import org.zenbetia.userinterface.cerulean.view.component.InterfaceEntityComponent;
import org.zenbetia.userinterface.cerulean.view.component.Tab;
import org.zenbetia.userinterface.cerulean.view.icon.TabIcon;
import org.zenbetia.userinterface.cerulean.view.viewer.HtmlViewer;

/**
 * The rules the window's jobs rest on, in the window the launcher opens. Needs a display.
 */
public class CeruleanRulesTest {

    /**
     * The buffer ring from the launched window; only the buffer removal test uses it.
     */
    private static BufferComponent buffer;

    @BeforeClass
    public static void openWindow() throws Exception {
        JFrame frame = open();
        buffer = edt(() -> find(frame, BufferComponent.class));
    }

    @Test
    public void clusterLookupByNameFindsOnlyThatName() throws Exception {
        InterfaceClusterManager clusters = InterfaceClusterManager.getInstance();
        assertEquals("new", clusters.getNewEntitiesCluster().getName());
        assertNull(clusters.findCluster("no such cluster"));
    }

    @Test
    public void removingFromTheBufferTakesTheEntityOffIt() throws Exception {
        InterfaceEntity e = first(cluster("shelf", "kept"));
        edt(() -> {
            // The entity is put in the buffer first, so the removal has something to take off.
            buffer.getBuffer().reclusterEntity(e);
            buffer.getBuffer().removeEntity(e);
        });
        assertFalse(buffer.getBuffer().contains(e));
        // Removal must also take the entity's peer out of the buffer component.
        assertFalse(buffer.isAncestorOf(peer(e)));
    }

    @Test
    public void undoingAReclusterReturnsEachEntityToItsOwnCluster() throws Exception {
        InterfaceCluster a = cluster("a", "fromA"), b = cluster("b", "fromB"), c = cluster("c");
        InterfaceEntity ea = first(a), eb = first(b);
        edt(() -> {
            // One recluster moves entities from two different clusters; the undo has to send each
            // back to where it came from, not both to the same one.
            InterfaceEntityList both = new InterfaceEntityList();
            both.addEntity(ea);
            both.addEntity(eb);
            c.reclusterEntities(this, both);
            InterfaceUndoManager.getInstance().undo();
        });
        assertSame(a, ea.getParentCluster());
        assertSame(b, eb.getParentCluster());
        assertTrue(a.contains(ea) && b.contains(eb) && !c.contains(ea));
    }

    @Test
    public void renamingAnEntityOutsideAnyClusterRenamesIt() throws Exception {
        // Built without a cluster, so renaming cannot lean on a parent cluster.
        InterfaceEntity loose = edt(() -> new InterfaceEntity("loose"));
        edt(() -> loose.setEntityName("renamed"));
        assertEquals("renamed", loose.getName());
    }

    @Test
    public void aKernelReadWithoutResultGivesNull() throws Exception {
        // An entity created with a null name gives no name back, and the proxy must return null
        // rather than throw.
        assertNull(KernelProxy.getInstance().getEntityName(Entity.create(null)));
    }

    @Test
    public void openingTheShapeTabLeavesALargeShapeAsItIs() throws Exception {
        InterfaceEntityComponent comp = peer(first(cluster("large", "wide")));
        int width = edt(() -> {
            // 250 by 150 is larger than the panel's shapes; building the panel must not resize it.
            comp.setShape(new Rectangle2D.Double(0, 0, 250, 150));
            new ShapeChooserPanel(comp);
            return comp.getShape().getBounds().width;
        });
        assertEquals(250, width);
    }

    @Test
    public void aDissolvedClusterStopsListeningToEntities() throws Exception {
        // The manager's private listeners Vector is read by reflection to count its subscribers.
        Field f = InterfaceEntityManager.class.getDeclaredField("listeners");
        f.setAccessible(true);
        Vector<?> listeners = (Vector<?>) f.get(InterfaceEntityManager.getInstance());
        int before = edt(() -> listeners.size());
        InterfaceCluster c = cluster("dissolved");
        edt(() -> c.setRemoved(this));
        // Creating and then dissolving a cluster must leave the listener count where it was, so
        // the cluster's listener is removed again.
        assertEquals(before, (int) edt(() -> listeners.size()));
    }

    @Test
    public void htmlViewerShownAgainHoldsOneView() throws Exception {
        HtmlViewer viewer = new HtmlViewer();
        int views = edt(() -> {
            viewer.setSource("<p>page</p>");
            viewer.setLocation("");
            viewer.setVisible(true);
            viewer.setVisible(false);
            // Showing the viewer a second time must not add another view, so the content pane
            // still has exactly one component.
            viewer.setVisible(true);
            return viewer.getContentPane().getComponentCount();
        });
        edt(viewer::dispose);
        assertEquals(1, views);
    }

    @Test
    public void tabLabelIsDrawnWhereTheGraphicsIsTranslatedTo() throws Exception {
        // The image is 300 by 300 and the graphics are translated by 150, so the label should land
        // in the lower-right region from (100, 100) onward.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
        edt(() -> {
            JPanel parent = new JPanel(null);
            parent.setSize(200, 200);
            Tab tab = new Tab("tab");
            tab.setBounds(0, 90, 60, 60);
            parent.add(tab);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.black);
            g.translate(150, 150);
            // The label is drawn through the translated graphics, not at the tab's own bounds
            // within its parent.
            new TabIcon("ab").paintTabLabel(tab, g);
        });
        boolean near = false, far = false;
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 300; y++)
                if (image.getRGB(x, y) != 0) { near |= x >= 100 && y >= 100; far |= x < 100 || y < 100; }
        assertTrue("drawn at the translation", near && !far);
    }

    /**
     * Element 0 of the cluster's entity Vector; an empty cluster throws rather than returning
     * null.
     */
    private static InterfaceEntity first(InterfaceCluster c) {
        return c.getEntities().elementAt(0);
    }
}
