/*
 * Shows a window with two buttons, each with its own anonymous ActionListener that opens a fixed
 * message dialog, and a STATUS label whose text is never changed.
 */
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class SwingMain
   {
   public static void main(String[] args)
      {
      // Anlegen des Fensters
      JFrame frmMain = new JFrame("Swing-Test");
      frmMain.setSize(300, 200);
      frmMain.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      // Anlegen der Objekte
      JPanel pnlMain = new JPanel();
      // The no-argument GridLayout gives one row with a column per component, so both buttons and
      // the label sit side by side in equal cells.
      pnlMain.setLayout(new GridLayout());
      JButton cmdGut = new JButton("GUT");
      cmdGut.addActionListener(new ActionListener()
         {
         public void actionPerformed(ActionEvent x)
            {
            // The null parent means the dialog is not attached to frmMain.
            JOptionPane.showMessageDialog(null, "Das freut uns");
            }
         });
      JButton cmdNix = new JButton("NIX");
      cmdNix.addActionListener(new ActionListener()
         {
         public void actionPerformed(ActionEvent x)
            {
            JOptionPane.showMessageDialog(null, "Sieh an");
            }
         });
      JLabel lblStatus = new JLabel("STATUS");
      pnlMain.add(cmdGut);
      pnlMain.add(cmdNix);
      pnlMain.add(lblStatus);
      // Starten des Fensters
      frmMain.setContentPane(pnlMain);
      frmMain.setVisible(true);
      }
   }
