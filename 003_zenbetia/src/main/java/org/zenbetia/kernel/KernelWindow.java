package org.zenbetia.kernel;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.zenbetia.tools.Information;

/**
 * Main frame for the application.
 * <p/>
 * The main window lists the loaded user interfaces and Simpletons,
 * offers buttons to start the selected ones and a shutdown button.
 *
 * @see    DataManager
 */
class KernelWindow extends JFrame {

	static class ToolTipCellRenderer
			extends JLabel
			implements ListCellRenderer {

		private final KernelWindow kernelWindow;

		ToolTipCellRenderer(final KernelWindow kernelWindow) {
			super();
			this.kernelWindow=kernelWindow;
			// JLabel is transparent by default; without this the selection background would not be
			// painted.
			setOpaque(true);
		}

        public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
			// Every list element has to be an Information; addInterface and addSimpleton add only
			// getInformation() results.
			final Information information=(Information)value;
			final String name=information.getName();
			final String shortDescription=information.getShortDescription();
			setText(name);
			setToolTipText(shortDescription);
			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			setEnabled(list.isEnabled());
			setFont(list.getFont());
			// A single label is reused to paint every cell.
			return this;
		}
    }

    private GridBagLayout gridBagLayout = new GridBagLayout();
    /**
     * One constraints object is reused for every add; GridBagLayout copies it on add, so later
     * changes do not move components that are already placed.
     */
    private GridBagConstraints constraints =
			new GridBagConstraints();

    private JButton closeButton =
			new JButton("Shutdown");
    private JButton startSimpletonButton =
			new JButton("Start Simpletons");
    private JButton startInterfaceButton =
			new JButton("Start UserInterfaces");
    // These vectors carries containers for Simpleton and initializable objects
    // to start
    Vector interfaceObjects = new Vector();
    /**
     * Parallel to the name models: index i in simpletonObjects belongs to row i of simpletonList,
     * and the start actions depend on that. The same holds for the interface vector and list.
     */
    Vector simpletonObjects = new Vector();
    // These models carry the information of the Simpleton and initializable
    // objects to list
    private DefaultListModel interfaceNames = new DefaultListModel();
    private DefaultListModel simpletonNames = new DefaultListModel();

    JList interfaceList = new JList(interfaceNames);
    JList simpletonList = new JList(simpletonNames);
    private JScrollPane interfacePane = new JScrollPane(interfaceList);
    private JScrollPane simpletonPane = new JScrollPane(simpletonList);

    /**
	 * Constructor.
	 */
	KernelWindow() {
		super();
		makeGui(getContentPane());
		setupComponents();
    }

    /**
	 * Add an initializable to the data structures of the user interface.
	 *
	 * @param initializable on {@link Initializable} that should be
	 *                  listed for starting.
	 */
	void addInterface(Initializable initializable) {
		interfaceObjects.addElement(initializable);
		// The loaders call this and addSimpleton from their own threads while the window shows;
		// the list models change on the event thread, each row after its object is in the vector.
		SwingUtilities.invokeLater(() -> interfaceNames.addElement(initializable.getInformation()));
	}

    /**
	 * Add an simpleton to the data structures of the user interface.
	 *
	 * @param simpleton on {@link Simpleton} that should be
	 *                  listed for starting.
	 */
	void addSimpleton(Simpleton simpleton) {
		// The object and its information are appended together so both lists stay aligned.
		simpletonObjects.addElement(simpleton);
		SwingUtilities.invokeLater(() -> simpletonNames.addElement(simpleton.getInformation()));
	}

    /**
	 * Construct the layout and add the components
	 * to the window.
	 *
	 * @param container The container where to add the components.
	 * @label Has
	 */
	private void makeGui(Container container) {
		container.setLayout(gridBagLayout);
		constraints.weightx = 1;
		constraints.weighty = 1;
		// place the start buttons in the upper row
		constraints.gridy = 1;
		// GridBagLayout gives empty rows and columns no size, so the gaps in gridx and gridy only
		// fix the order: buttons, then lists, then Shutdown.
		constraints.gridx = 2;
		constraints.gridwidth = 1;
		container.add(startInterfaceButton, constraints);
		constraints.gridx = 3;
		// REMAINDER makes this the last cell in its row.
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		container.add(startSimpletonButton, constraints);

		// place the lists below the buttons
		constraints.gridy = 3;
		constraints.gridx = 2;
		constraints.gridwidth = 1;
		// make the lists fill out their entire cells
		constraints.fill = GridBagConstraints.BOTH;
		container.add(interfacePane, constraints);
		constraints.gridx = 4;
		constraints.gridwidth = 1;
		container.add(simpletonPane, constraints);
		// the shutdown button keeps its natural size
		constraints.fill = GridBagConstraints.NONE;

		constraints.gridy = 6;
		constraints.gridx = 2;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		container.add(closeButton, constraints);
	}

    /**
	 * Set the components for the layout as described
	 * in the layout. Add listeners and set notifiers
	 * between components.
	 *
	 * @label Has
	 */
	private void setupComponents() {
		// show the names with their descriptions as tool tips
		interfaceList.setCellRenderer(new ToolTipCellRenderer(this));
		simpletonList.setCellRenderer(new ToolTipCellRenderer(this));
		// fast quit if the user presses close
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
                // System.exit ends the whole JVM, including any threads still running Simpletons
                // or interfaces.
                System.exit(0);
            }
		});
		// fast quit if the user presses the quit button
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                System.exit(0);
            }
		});
		// start the selected simpletons
		startSimpletonButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                // getSelectedIndices returns ascending indices. Each press registers every
                // selected item again, including items started earlier.
                final int[] selected=simpletonList.getSelectedIndices();
				for (int i=0; i<selected.length; i++) {
					System.err.println("started: "+simpletonObjects.elementAt(selected[i]));
					ThreadManager.getInstance().register((Simpleton)simpletonObjects.elementAt(selected[i]));
				}
			}
		});
		// start the selected interfaces
		startInterfaceButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                final int[] selected=interfaceList.getSelectedIndices();
				for (int i=0; i<selected.length; i++) {
					System.err.println("started: "+interfaceObjects.elementAt(selected[i]));
					ThreadManager.getInstance().register((Initializable)interfaceObjects.elementAt(selected[i]));
				}
			}
		});
		interfaceList.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
                // Only an exact double click starts anything; the first click has already selected
                // the row, so that row is included.
                if (e.getClickCount()==2) {
					final int[] selected=interfaceList.getSelectedIndices();
					for (int i=0; i<selected.length; i++) {
						System.err.println("started: "+interfaceObjects.elementAt(selected[i]));
						ThreadManager.getInstance().register((Initializable)interfaceObjects.elementAt(selected[i]));
					}
				}
			}
		});
		simpletonList.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				// Same double-click handling as the interface list.
				if (e.getClickCount()==2) {
					final int[] selected = simpletonList.getSelectedIndices();
					for (int i=0; i<selected.length; i++) {
						System.err.println("started: "+simpletonObjects.elementAt(selected[i]));
						ThreadManager
												.getInstance().register((Simpleton)simpletonObjects.elementAt(selected[i]));
					}
				}
			}
		});
    }
}
