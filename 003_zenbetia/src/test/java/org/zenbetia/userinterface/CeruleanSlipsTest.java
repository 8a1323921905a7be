package org.zenbetia.userinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.zenbetia.userinterface.Ui.*;

import javax.swing.JFrame;

import org.junit.BeforeClass;
import org.junit.Test;
import org.zenbetia.userinterface.cerulean.model.InterfaceCluster;
import org.zenbetia.userinterface.cerulean.model.InterfaceClusterManager;
import org.zenbetia.userinterface.cerulean.model.InterfaceEntity;
import org.zenbetia.userinterface.cerulean.model.data.storage.InterfaceEntityList;
import org.zenbetia.userinterface.cerulean.model.undo.InterfaceUndoManager;
import org.zenbetia.userinterface.cerulean.view.component.BufferComponent;

/**
 * The rules the window's jobs rest on, in the window the launcher opens. Needs a display.
 */
public class CeruleanSlipsTest {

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
            buffer.getBuffer().reclusterEntity(e);
            buffer.getBuffer().removeEntity(e);
        });
        assertFalse(buffer.getBuffer().contains(e));
        assertFalse(buffer.isAncestorOf(peer(e)));
    }

    @Test
    public void undoingAReclusterReturnsEachEntityToItsOwnCluster() throws Exception {
        InterfaceCluster a = cluster("a", "fromA"), b = cluster("b", "fromB"), c = cluster("c");
        InterfaceEntity ea = first(a), eb = first(b);
        edt(() -> {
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
        InterfaceEntity loose = edt(() -> new InterfaceEntity("loose"));
        edt(() -> loose.setEntityName("renamed"));
        assertEquals("renamed", loose.getName());
    }

    private static InterfaceEntity first(InterfaceCluster c) {
        return c.getEntities().elementAt(0);
    }
}
