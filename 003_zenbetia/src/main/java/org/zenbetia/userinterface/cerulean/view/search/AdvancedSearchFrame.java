/*
 * A window that collects the options for a web search, a newsgroup download or both, and on OK
 * turns them into events queued through the KernelProxy singleton. actionPerformed handles every
 * click. The two check boxes switch their own input fields on and off, OK runs execute, and
 * anything else closes the window. execute checks the fields of each selected option in turn and
 * shows an error dialog, leaving the window open, when one is blank. Otherwise it queues one event
 * per selected option and then disposes of the window. The engine names shown and the query
 * prefixes sent are parallel arrays matched by the combo box index.
 */
package org.zenbetia.userinterface.cerulean.view.search;

import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.zenbetia.event.NewsGroupDownloadEvent;
import org.zenbetia.event.WebSearchEvent;
import org.zenbetia.userinterface.cerulean.model.kernel.KernelProxy;

public class AdvancedSearchFrame extends JFrame implements ActionListener
{

    private JCheckBox news, web;
    private JTextField keywords, newsServer, newsGroup;
    private JComboBox searchEngines;
    private JButton okay, cancel;
    /**
     * displayEngines and engines are parallel: combo box index n selects engines[n], so both
     * arrays must keep the same length and order.
     */
    String[] displayEngines;
    String[] engines;

    /**
     * An empty field counts as not filled in for keywords, group and server; the checks use
     * equals, so a field holding only spaces passes.
     */
    public static final String DEFAULT_STRING = "";
    public static final int NUM_COLUMNS = 20;

    public AdvancedSearchFrame()
    {
        this(AdvancedSearchFrame.DEFAULT_STRING);
    }

    /**
     * text seeds the keywords field; SearchPane passes its current query here.
     */
    public AdvancedSearchFrame(String text)
    {
    	super("Advanced Options");
        keywords = new JTextField(text, AdvancedSearchFrame.NUM_COLUMNS);
        newsServer = new JTextField(AdvancedSearchFrame.NUM_COLUMNS);
        newsGroup = new JTextField(AdvancedSearchFrame.NUM_COLUMNS);
        news = new JCheckBox("Download News Group", false);
        web = new JCheckBox("Web Search", true);

        displayEngines = new String[]
                    {"GOOGLE", "DEJANEWS", "ALTAVISTA",	"YAHOO", "EXCITE", "WEBCRAWLER"};

        engines = new String[]
                    {
                        "http://www.google.com/search?num=10&q=",
                        "http://www.deja.com/[ST_rn=ps]/qs.xp?ST=PS&svcclass=dnyr&defaultOp=AND&DBS=1&OP=dnquery.xp&LNG=ALL&subjects=&groups=&authors=&fromdate=&todate=&showsort=score&maxhits=100&QRY=",
                        "http://www.altavista.com/cgi-bin/query?pg=q&sc=on&kl=XX&stype=stext&q=",
                        "http://search.yahoo.com/search?o=1&d=y&za=default&h=c&g=0&n=100&p=",
                        "http://search.excite.com/search.gw?FL_1=1&FT_1=w&FL_2=%2D1&FT_2=p&FI_2=&FL_3=0&FT_3=p&FI_3=&mode=advanced&numFields=3&layout=default.advanced&lang=en&c_type=c%5Fcountry&c_country=web&c_typeofsite=web.com&sort=relevance&showSummary=false&perPage=100&advanced=Search&c=web&FI_1=",
                        "http://www.webcrawler.com/cgi-bin/WebQuery?start=1&showSummary=false&perPage=100&search="
                    };

        // The combo box shows only the display names, and a JComboBox built from a non-empty array
        // starts with its first item selected.
        searchEngines = new JComboBox(displayEngines);

        okay = new JButton("OK");
        cancel = new JButton("Cancel");

        setSize(400,200);
		String fileSeparator = System.getProperty("file.separator");
		// The icon path is relative and built with the platform file separator, and
		// Toolkit.getImage(String) reads it as a file name, so it resolves against the working
		// directory.
		String iconLocation = new StringBuffer("org").append(fileSeparator)
									   .append("zenbetia").append(fileSeparator)
									   .append("userinterface").append(fileSeparator)
									   .append("cerulean").append(fileSeparator)
									   .append("images").append(fileSeparator)
									   .append("icon.gif").toString();
		setIconImage( Toolkit.getDefaultToolkit().getImage(iconLocation) );
        // Six rows by two columns holds the twelve components added below, filled row by row: the
        // check boxes, then keywords, engines, group and server each as label and field, then the
        // buttons.
        getContentPane().setLayout(new GridLayout(6,2));

        // The news fields start disabled to match the unchecked news box, while the web fields
        // stay enabled to match the checked web box.
        newsServer.setEnabled(false);
        newsGroup.setEnabled(false);

        getContentPane().add(web);
        getContentPane().add(news);
        getContentPane().add(new JLabel("Keywords"));
        getContentPane().add(keywords);
        getContentPane().add(new JLabel("Search Engines"));
        getContentPane().add(searchEngines);
        getContentPane().add(new JLabel("News Group"));
        getContentPane().add(newsGroup);
        getContentPane().add(new JLabel("News Server"));
        getContentPane().add(newsServer);
        getContentPane().add(okay);
        getContentPane().add(cancel);

        web.addActionListener(this);
        news.addActionListener(this);
        okay.addActionListener(this);
        cancel.addActionListener(this);

        // Closing the window disposes of it, as Cancel and OK do.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener(
			new WindowAdapter()	{
				public void windowClosed(WindowEvent e)
                {
                    e.getWindow().setVisible(false);
				}
			}
		);
    }

    public void actionPerformed(ActionEvent evt)
    {
        // Any source other than web, news or okay is treated as Cancel; cancel is the only other
        // registered source.
        if(evt.getSource() == web)
            setWebFields();
        else if(evt.getSource() == news)
            setNewsFields();
        else if(evt.getSource() == okay)
            execute();
        else
        {
            setVisible(false);
            dispose();
        }
    }

    public void execute()
    {
        // With neither option selected the window is disposed here, both branches below are
        // skipped, and exit runs again at the end.
        if( !(web.isSelected() || news.isSelected()) )
            exit();

        KernelProxy proxy = KernelProxy.getInstance();

        if(web.isSelected())
        {
            if(keywords.getText().equals(AdvancedSearchFrame.DEFAULT_STRING))
            {
                JOptionPane.showMessageDialog
                (
                    this,
                    "Please fill out the keywords , or select Cancel",
                    "Keywords not filled out...",
                    JOptionPane.ERROR_MESSAGE
                );

                return;
            }
            else
            {
                // The event carries the keyword text and the URL prefix from getSearchEngine, not
                // the display name.
                WebSearchEvent webDload = new WebSearchEvent(proxy.getEventGenerator(), keywords.getText(), getSearchEngine());
                proxy.addEvent(webDload);
            }
        }

        // If the web event was queued and the news fields are blank, the return below leaves that
        // event queued and the window open, so pressing OK again queues a second web event.
        if(news.isSelected())
        {
            if
                (
                    newsGroup.getText().equals(AdvancedSearchFrame.DEFAULT_STRING) ||
                    newsServer.getText().equals(AdvancedSearchFrame.DEFAULT_STRING)
                )
            {
                JOptionPane.showMessageDialog
                (
                    this,
                    "Please fill out newgroup and server information, or select Cancel",
                    "Newgroup information incomplete...",
                    JOptionPane.ERROR_MESSAGE
                );

                return;
            }
            else
            {
                NewsGroupDownloadEvent newsDload = new NewsGroupDownloadEvent(proxy.getEventGenerator(), newsGroup.getText(), newsServer.getText());
                proxy.addEvent(newsDload);
            }
        }

        exit();
    }

    public void exit()
    {
        setVisible(false);
        dispose();
    }

    public String getSearchEngine()
    {
        int index = searchEngines.getSelectedIndex();
        // For example, picking the third name in the combo box returns engines[2].
        return engines[index];
    }

    public void setNewsFields()
    {
        // Both news fields follow the check box, so unchecking it disables them again.
        newsServer.setEnabled(news.isSelected());
        newsGroup.setEnabled(news.isSelected());
    }

    public void setWebFields()
    {
        keywords.setEnabled(web.isSelected());
        searchEngines.setEnabled(web.isSelected());
    }

};
