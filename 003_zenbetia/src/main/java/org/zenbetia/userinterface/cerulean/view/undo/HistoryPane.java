package org.zenbetia.userinterface.cerulean.view.undo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import org.zenbetia.userinterface.cerulean.sounds.SoundRequestHandler;

/**
 * HistoryPane is a visual proxy that makes undo history visualisation possible, 
 * using a HistoryList with the HistoryListModel.
 * 
 *
 */
public class HistoryPane extends JPanel implements ActionListener
{
	/**
	 * The icon shows the direction of the next move: a down arrow while up, an up arrow while
	 * collapsed.
	 */
	private JButton downAndUp;

	// The upper pane's text Word "HISTORY".
	private JLabel historyLabel;
	// the border colour.
	private Color borderColor;

	private JPanel border;
	
	// The two icons are bound to the state of this flag:
	private boolean isUp;
	
	// Use literal paths for the icons acting as states for the button
	private ImageIcon upArrow =
	new ImageIcon("org/zenbetia/userinterface/cerulean/view/undo/images/uparrow_c.gif");
	private ImageIcon downArrow =
	new ImageIcon("org/zenbetia/userinterface/cerulean/view/undo/images/downarrow_c.gif");
	
	private Container container; // The default container.
	private JScrollPane scroll;	// The default scroll.
	private HistoryList historyList; // The clickable HistoryList displays the undo history.
	
	// The two constants for the colour of the border, and the divider location
	// of the splitpane when the history is in its up state.
	public static final Color DEFAULT_BORDER_COLOR = new Color(135,135,167);
	/**
	 * Divider proportion restored by expand(); SidePanel starts with the same proportion.
	 */
	public static final double PERCENTAGE_OF_SPLITPANE = 0.67;

	private JSplitPane splitPane;
	
	/**
	 *  Constructor for HistoryPane that takes the desired BorderColor specification.
	 *  @param borderColor is the Color for the border.
	 */
	public HistoryPane(Color borderColor, JSplitPane splitPane)
	{
		// The down arrow pairs with isUp being true, since the next click collapses the pane.
		downAndUp = new JButton(downArrow); // We start from the down--state.
		historyLabel = new JLabel("HISTORY"); // The top message.
		border = new JPanel();
		historyList = new HistoryList();
		scroll = new JScrollPane(historyList);

		this.borderColor = borderColor;
		this.splitPane = splitPane;
		downAndUp.addActionListener(this);

		setOpaque(false);
			
		// A height of 35 matches the header strip, so the collapsed pane shows only the button and
		// label.
		setMinimumSize(new Dimension(200,35));
		setMaximumSize(new Dimension(200,200));
		// Preferred starts at the 200x200 maximum, which is the expanded state.
		setPreferredSize(getMaximumSize()); // The history pane will be maximised by default
		
		border.setPreferredSize(new Dimension(200,35));
		border.setBackground(borderColor);
		historyLabel.setForeground(new Color(224,224,244));;
		downAndUp.setBorderPainted(false);
		downAndUp.setContentAreaFilled(false);

		border.setLayout(new BorderLayout());
		border.add(downAndUp, "West");
		border.add(historyLabel, "Center");

		setLayout(new BorderLayout());
		add(border, "North");
		add(scroll, "Center");

		// Let us mark the flag isUp as true, because our assumption is that history pane is initailly up.
		isUp = true;

	    // Added default sounds to be used when user collapses or expands the history.
	    SoundRequestHandler instance = SoundRequestHandler.getInstance();
	    // The sounds are loaded here so that collapse() and expand() can play them by the same
	    // names.
	    instance.load("collapsehistory.au");
	    instance.load("expandhistory.au");
	}

	/**
	 * Constructor which creates the history pane with the default border color.
	 */
	public HistoryPane(JSplitPane splitPane)
	{
		this(DEFAULT_BORDER_COLOR, splitPane);
	}
	
	/**
	 * handles the state management for the button via 
	 * the corresponding states and the call actions.
	 * @param event ActionEvent to control the button state.
	 */
	public void actionPerformed(ActionEvent event)
	{
		// isUp selects the action, and each action flips isUp, so clicks alternate between
		// collapse and expand.
		if (isUp) collapse(); else expand();
	}
	
	/**
	 * Collapses the buttons's state from up to down.
	 */
	private void collapse()
	{
		downAndUp.setIcon(upArrow);
		isUp = !isUp;
		
		// We must resize the history pane!
		setPreferredSize(getMinimumSize());
		// Moving the divider to its maximum pushes the history down to the 35-pixel header.
		splitPane.setDividerLocation(splitPane.getMaximumDividerLocation());

		// revalidate is needed so the new preferred size takes effect in the layout.
		revalidate();

		SoundRequestHandler.getInstance().play("collapsehistory.au");
	}
	
	/**
	 * Expands the buttons's state from down to the up state.
	 */
	private void expand()
	{
		downAndUp.setIcon(downArrow);
		isUp = !isUp;

		// We must resize the history pane!
		setPreferredSize(getMaximumSize());
		// Restores the divider proportion used when SidePanel was built.
		splitPane.setDividerLocation(PERCENTAGE_OF_SPLITPANE);

		revalidate();

		SoundRequestHandler.getInstance().play("expandhistory.au");
	}
	
	/**
	 * getBorderColor returns the chosen colour for the history pane border.
	 * @return returns which colour we are using for the border representation.
	 */
	public Color getBorderColor()
	{ return borderColor; }
	
	/**
	 * isUp can be used to determine the current state of the button.
	 * @return the state of the button.
	 */
	public boolean isUp()
	{ return isUp; }
	
	/**
	 * Sets the color of the components border.
	 * @param borderColor is the colour of the border
	 */
	public void setBorderColor(Color borderColor)
	{ this.borderColor = borderColor; border.setBackground(borderColor); }

}
