/*
 * Shows a window where the user picks one of four regions with radio buttons and then presses an
 * install button that launches a Windows batch file for that region. The constructor builds and
 * groups the radio buttons and lays out the panel. The inner listener handles each radio click by
 * enabling the button and attaching a handler that uses the clicked button's action command. main
 * wraps the panel in a frame and shows it.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class JRadioButtonDemo extends JPanel {

    static JFrame frame;
    JButton jlbPicture;
    JLabel jlblabel;
    JRadioButton jrbSanJose;
    JRadioButton Alphabets;

	RadioListener myListener = null;
	
    public JRadioButtonDemo() {
       
        JRadioButton jrbSanJose = new JRadioButton("SanJose");
        jrbSanJose.setMnemonic(KeyEvent.VK_N);
        jrbSanJose.setActionCommand("sanjose");
        jrbSanJose.setSelected(false);

        JRadioButton  jrbIrvine= new JRadioButton("Irvine");
        jrbIrvine.setMnemonic(KeyEvent.VK_A);
        jrbIrvine.setActionCommand("irvine");

        JRadioButton jrbBangalore= new JRadioButton("Bangalore");
        jrbBangalore.setMnemonic(KeyEvent.VK_S);
        jrbBangalore.setActionCommand("bangalore");

        JRadioButton jrbSandiego= new JRadioButton("Sandiego");
        jrbSandiego.setActionCommand("sandiego");

        // The group keeps at most one of the four buttons selected, and none is selected at start.
        ButtonGroup group = new ButtonGroup();
        group.add(jrbSanJose);
        group.add(jrbIrvine);
        group.add(jrbBangalore);
        group.add(jrbSandiego);

        myListener = new RadioListener();

        jrbSanJose.addActionListener(myListener);
        jrbIrvine.addActionListener(myListener);
        jrbBangalore.addActionListener(myListener);
        jrbSandiego.addActionListener(myListener);

        // It starts disabled, so no install can begin until a region is clicked, which enables it.
        jlbPicture = new JButton("Start Install");
        jlbPicture.setEnabled(false);

        jlblabel = new JLabel("Select Region to Proceed Installation");

        JPanel jplRadio= new JPanel();
        // Zero rows with one column stacks the radio buttons vertically, one per row.
        jplRadio.setLayout(new GridLayout(0, 1));
        jplRadio.add(jrbSanJose);
        jplRadio.add(jrbIrvine);
        jplRadio.add(jrbBangalore);
        jplRadio.add(jrbSandiego);

        setLayout(new BorderLayout());
        add(jplRadio, BorderLayout.WEST);
        add(jlbPicture, BorderLayout.PAGE_END);
        add(jlblabel, BorderLayout.NORTH);
        setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
    }

    class RadioListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {

            AbstractButton aButton = (AbstractButton) e.getSource();
            aButton.getModel().isSelected();
            // The action command, such as "irvine", later becomes the batch file name.
            String radio = e.getActionCommand();

            jlbPicture.setEnabled(true);

             // Each radio click adds one more handler to the button, and each handler keeps the
             // command of the click that added it.
             jlbPicture.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

					// Runs the batch file named after the selected region, then quits
					try
					{
						// For "irvine" this runs cmd /c start c:\irvine.bat, and start does not
						// wait for the script, so the program exits right after launching it.
						Runtime.getRuntime().exec("cmd /c start c:\\"+radio+".bat");
						System.exit(0);
					}
					catch( IOException e1 )
					{
						e1.printStackTrace();
						// A nonzero exit status reports that the command could not be started.
						System.exit(-1);
					}
                }
            });

        }
    }

     public static void main(String[] s) {

        frame = new JFrame("JRadioButton Usage Demo");
        // Closing the window ends the whole program.
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        frame.getContentPane().add(new JRadioButtonDemo(),BorderLayout.CENTER);
        frame.setResizable(false);
        frame.pack();
        frame.setVisible(true);
    }

}
