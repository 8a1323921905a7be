package org.zenbetia.collector.simpleton;

import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.InternetAddress;
import javax.swing.SwingUtilities;

import org.zenbetia.collector.helpers.email.EmailParametersInputWindow;
import org.zenbetia.event.DataManagerEvent;
import org.zenbetia.event.EmailParametersEnteredEvent;
import org.zenbetia.kernel.Entity;
import org.zenbetia.passiveentityvalue.EmailMessageFlagsEntityValue;
import org.zenbetia.passiveentityvalue.IntegerEntityValue;
import org.zenbetia.passiveentityvalue.ObjectEntityValue;
import org.zenbetia.passiveentityvalue.StringEntityValue;
import org.zenbetia.tools.Information;

/**
 * Collects the messages of a mailbox. Started, it asks for the account in an
 * EmailParametersInputWindow; on the EmailParametersEnteredEvent that the window posts it reads
 * every message of the mailbox through javax.mail (imap or pop3).
 */
public class EmailCollectorSimpleton extends CollectorSimpleton {

    public EmailCollectorSimpleton() {
        super(EmailParametersEnteredEvent.class);
    }

    public void process() {
        // Subscribes before the window can post its event. The window is built and shown on the
        // event thread, not on this simpleton's thread.
        super.process();
        SwingUtilities.invokeLater(() -> new EmailParametersInputWindow().setVisible(true));
    }

    protected void collect(DataManagerEvent event) throws Exception {
        EmailParametersEnteredEvent account = (EmailParametersEnteredEvent) event;
        Store store = Session.getInstance(new Properties()).getStore(account.getAccessProtocolName());
        store.connect(account.getHostMachineName(), account.getUsername(), account.getPassword());
        try {
            Folder folder = store.getFolder(account.getMailboxName());
            folder.open(Folder.READ_ONLY);
            Message[] messages = folder.getMessages();
            trace(messages.length+" messages in "+account.getMailboxName());
            for (int i = 0; i < messages.length; i++) {
                Message message = messages[i];
                String subject = text(message.getSubject());
                String body = text(body(message));
                Entity mail = createDocument(subject, body, "email");
                attach(mail, "email senders", new StringEntityValue(text(InternetAddress.toString(message.getFrom()))));
                attach(mail, "email recipients", new StringEntityValue(text(InternetAddress.toString(message.getAllRecipients()))));
                attach(mail, "email subject", new StringEntityValue(subject));
                attach(mail, "email date", new StringEntityValue(text(message.getSentDate())));
                attach(mail, "email size", new IntegerEntityValue(message.getSize()));
                attach(mail, "email content type", new StringEntityValue(text(message.getContentType())));
                attach(mail, "email message body", new ObjectEntityValue(body));
                attach(mail, "email flags", new EmailMessageFlagsEntityValue(message.getFlags()));
                deliver(mail);
            }
            folder.close(false);
        } finally {
            store.close();
        }
    }

    /**
     * The text of a part: its content if that is a String, else the first text found in a
     * multipart; null if there is none.
     */
    private static Object body(Part part) throws Exception {
        Object content = part.getContent();
        if (content instanceof Multipart) {
            Multipart multipart = (Multipart) content;
            for (int i = 0; i < multipart.getCount(); i++) {
                Object text = body(multipart.getBodyPart(i));
                if (text instanceof String)
                    return text;
            }
        }
        return (content instanceof String) ? content : null;
    }

    private static String text(Object o) {
        return (o == null) ? "" : o.toString();
    }

    public Information getInformation() {
        return new Information(
            "1-EmailCollectorSimpleton",
            "Collects the messages of a mailbox (imap or pop3) into the pool",
            "Opens a window asking for the account; then reads every message of the mailbox and posts each as a downloaded document; the clustering simpleton pools and clusters it.",
            "1.0", new String[0] );
    }
}
