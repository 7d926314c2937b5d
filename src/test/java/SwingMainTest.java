/*
 * Checks SwingMain's window. GUT, NIX and the STATUS label must sit on one row, in that order from
 * left to right. Each button must open a dialog whose message the test reads and then disposes.
 */
import static org.junit.Assert.*;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SwingMainTest
{
    @Test
    public void gutNixUndStatusInEinerZeileMitIhrenMeldungen() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> SwingMain.main(new String[0]));
        JFrame f = Bedienung.fenster("Swing-Test");
        JButton gut = Bedienung.finde(f, JButton.class, "GUT"), nix = Bedienung.finde(f, JButton.class, "NIX");
        JLabel status = Bedienung.finde(f, JLabel.class, "STATUS");
        assertTrue(gut.getY() == nix.getY() && nix.getY() == status.getY());
        assertTrue(gut.getX() < nix.getX() && nix.getX() < status.getX());
        assertEquals("Das freut uns", meldung(gut));
        assertEquals("Sieh an", meldung(nix));
    }

    private Object meldung(JButton b) throws Exception
    {
        // invokeLater returns at once, so the test thread can search for the dialog while the
        // click is still handled on the event thread.
        SwingUtilities.invokeLater(b::doClick);
        JDialog[] d = new JDialog[1];
        Bedienung.warte(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) d[0] = (JDialog) w;
            return d[0] != null;
        });
        Object text = Bedienung.finde(d[0], JOptionPane.class, null).getMessage();
        // Disposed on the event thread, so the next call does not find this dialog still showing.
        SwingUtilities.invokeAndWait(d[0]::dispose);
        return text;
    }
}
