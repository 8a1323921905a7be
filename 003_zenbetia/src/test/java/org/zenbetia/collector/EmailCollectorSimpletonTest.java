/*
 * Drives the email collector end to end against an in-process GreenMail IMAP server that holds one
 * message. It fills the collector's Swing input window the way a user would: first with a wrong
 * password, then, after registering the collector again, with the right one. The downloaded
 * message is checked for its name, its text and every email attribute, and it must reach the pool
 * through the clustering simpleton set up by KernelTestCase. The window is found by polling the
 * open frames, and its text fields are filled in the order they appear in the component tree.
 */
package org.zenbetia.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.zenbetia.collector.helpers.email.EmailParametersInputWindow;
import org.zenbetia.collector.simpleton.EmailCollectorSimpleton;
import org.zenbetia.event.EmailParametersEnteredEvent;
import org.zenbetia.kernel.Entity;
import org.zenbetia.kernel.WorkerRegistry;
import org.zenbetia.passiveentityvalue.IntegerEntityValue;
import org.zenbetia.passiveentityvalue.ObjectEntityValue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Needs a display (the collector opens its input window) and root for the imap port 143.
 */
public class EmailCollectorSimpletonTest extends KernelTestCase {

    @Test
    public void accountEnteredInTheWindowBringsTheMailboxIntoThePool() throws Exception {
        ServerSetup imap = new ServerSetup(143, "127.0.0.1", ServerSetup.PROTOCOL_IMAP);
        GreenMail mail = new GreenMail(imap);
        mail.start();
        try {
            // setUser creates the account with login "ann" and password "secret", and deliver puts
            // one plain-text message from bob into its mailbox before the collector connects.
            mail.setUser("ann@localhost", "ann", "secret")
                .deliver(GreenMailUtil.createTextEmail("ann@localhost", "bob@localhost", "market report", "Prices rose.", imap));

            // a try with a wrong password; the form comes back only by starting the collector again
            EmailCollectorSimpleton collector = new EmailCollectorSimpleton();
            WorkerRegistry.getInstance().register(collector);
            enter("ann", "wrong", "127.0.0.1", "imap", "INBOX");
            // A second register makes the collector show its window again, and enter then waits
            // for that new window to be showing.
            WorkerRegistry.getInstance().register(collector);
            // The values go to the text fields in the order fields() finds them, so they must be
            // given as user, password, host, protocol and folder.
            enter("ann", "secret", "127.0.0.1", "imap", "INBOX");

            Entity message = nextDownloaded();
            assertEquals("market report", name(message));
            assertEquals("Prices rose.", text(message));
            assertEquals("email", attribute(message, "content-source").toString());
            assertEquals("bob@localhost", attribute(message, "email senders").toString());
            assertEquals("ann@localhost", attribute(message, "email recipients").toString());
            assertEquals("market report", attribute(message, "email subject").toString());
            assertTrue(attribute(message, "email date").toString().length() > 0);
            assertTrue(((IntegerEntityValue) attribute(message, "email size")).getCeiling() > 0);
            // The content type is compared by prefix and in lower case because a MIME content type
            // can carry parameters, such as a charset, after the type.
            assertTrue(attribute(message, "email content type").toString().toLowerCase().startsWith("text/plain"));
            assertEquals("Prices rose.", ((ObjectEntityValue) attribute(message, "email message body")).getObject());
            // inPool gives the clustering simpleton up to about ten seconds (100 tries of 100 ms)
            // to add the entity.
            assertTrue(inPool(message));
            // With one message delivered, nothing else may be announced within two seconds, so the
            // two attempts together must yield exactly one download.
            noMoreDownloaded();
        } finally {
            mail.stop();
        }
    }

    @Test
    public void printedAccountLeavesOutThePassword() {
        String printed = new EmailParametersEnteredEvent(null, "ann", "secret", "127.0.0.1", "imap", "INBOX").toString();
        // The printed text is also the assertion message, so a failure shows what was printed.
        assertFalse(printed, printed.contains("secret"));
    }

    /** Types the account into the collector's window and presses Okay. */
    private static void enter(String... account) throws Exception {
        EmailParametersInputWindow window = window();
        // Runs on the Swing event thread and waits until the click has been handled, since Swing
        // components are meant to be touched only on that thread.
        SwingUtilities.invokeAndWait(() -> {
            List<JTextField> fields = fields(window.getContentPane(), new ArrayList<>());
            // Giving more values than there are text fields makes get(i) throw; giving fewer
            // leaves the remaining fields as they are.
            for (int i = 0; i < account.length; i++)
                fields.get(i).setText(account[i]);
            okay(window.getContentPane()).doClick();
        });
    }

    private static EmailParametersInputWindow window() throws InterruptedException {
        // Polls up to 200 times at 100 ms, about 20 seconds, because the window appears some time
        // after the collector is registered; only showing windows count, so a closed one is passed
        // over.
        for (int tries = 0; tries < 200; tries++) {
            for (Frame frame : Frame.getFrames())
                if (frame instanceof EmailParametersInputWindow && frame.isShowing())
                    return (EmailParametersInputWindow) frame;
            Thread.sleep(100);
        }
        throw new AssertionError("the collector opened no EmailParametersInputWindow");
    }

    /**
     * Collects text fields depth first, in component order, into found, descending into every
     * nested container, and returns that same list.
     */
    private static List<JTextField> fields(Container container, List<JTextField> found) {
        for (Component c : container.getComponents()) {
            if (c instanceof JTextField) found.add((JTextField) c);
            else if (c instanceof Container) fields((Container) c, found);
        }
        return found;
    }

    /**
     * Searches depth first for the button whose action command is "okay" and returns null if the
     * tree has none.
     */
    private static JButton okay(Container container) {
        for (Component c : container.getComponents()) {
            if (c instanceof JButton && "okay".equals(((JButton) c).getActionCommand())) return (JButton) c;
            if (c instanceof Container && okay((Container) c) != null) return okay((Container) c);
        }
        return null;
    }
}
