/*
 * Drives the Swing programs built on FishFace through their windows, as a user would. Each test
 * starts a program, waits for its window by title and clicks or holds buttons through Bedienung.
 * It then checks the JavaFish output levels printed to standard error, the status label and the
 * counters. After each test all eight inputs are released, every motor is switched off and
 * robo.interface is cleared. JavaFish keeps this state in static fields shared by all tests, so
 * without that cleanup it would leak into the next test.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import soldadex.robo.JavaFish;

/**
 * Die Fenster-Programme auf FishFace, bedient wie von Hand.
 */
public class FishFaceFensterTest
{
    @Before
    public void vorher()
    {
        Bedienung.mitschreiben();
    }

    @After
    public void nachher()
    {
        // Releases I1-I8, so a pressed end switch or key does not stop or end runs in the next
        // test.
        for (int i = 1; i <= 8; i++) JavaFish.befehl("I" + i + " 0");
        // Status 0 gives every motor direction 0, which sets all eight outputs to 0.
        JavaFish.jrSetMotors(0, 0);
        System.clearProperty("robo.interface");
    }

    private static void endtaster(int wert)
    {
        // Sets I1, I3, I5 and I7. JavaFish takes I2m-1 as the left end switch of motor m, so this
        // presses or releases all four at once.
        for (int i = 1; i <= 7; i += 2) JavaFish.befehl("I" + i + " " + wert);
    }

    @Test
    public void swingMotSchaltetM3() throws Exception
    {
        // main runs on the event thread; fenster then polls until the window is showing.
        SwingUtilities.invokeAndWait(() -> SwingMot.main(new String[0]));
        JFrame f = Bedienung.fenster("Robo Interface und Swing");
        Bedienung.finde(f, JButton.class, "Links").doClick();
        // M3 drives O5 when turning left and O6 when turning right, so Links expects level 7 on
        // the fifth place, Rechts on the sixth, and Aus clears both.
        assertEquals("0 0 0 0 7 0 0 0", Bedienung.ausgaenge());
        Bedienung.finde(f, JButton.class, "Rechts").doClick();
        assertEquals("0 0 0 0 0 7 0 0", Bedienung.ausgaenge());
        Bedienung.finde(f, JButton.class, "Aus").doClick();
        assertEquals("0 0 0 0 0 0 0 0", Bedienung.ausgaenge());
        assertEquals("M3 : Aus", Bedienung.finde(f, JLabel.class, null).getText());
    }

    @Test
    public void swingMouseDrehtNurSolangeGehalten() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> SwingMouse.main(new String[0]));
        JFrame f = Bedienung.fenster("Robo Interface mit Maus");
        JButton rechts = Bedienung.finde(f, JButton.class, "Rechts");
        // The press has no release yet, so M3 must still be turning right; the release must switch
        // it off.
        Bedienung.maus(rechts, MouseEvent.MOUSE_PRESSED);
        assertEquals("0 0 0 0 0 7 0 0", Bedienung.ausgaenge());
        assertEquals("M3 : Rechts", Bedienung.finde(f, JLabel.class, null).getText());
        Bedienung.maus(rechts, MouseEvent.MOUSE_RELEASED);
        assertEquals("0 0 0 0 0 0 0 0", Bedienung.ausgaenge());
    }

    @Test
    public void roboPosBuchtPositionenFaehrtHomeUndSchliesst() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> RoboPos.main(new String[0]));
        JFrame f = Bedienung.fenster("RoboPos");
        JLabel status = Bedienung.finde(f, JLabel.class, null);
        Bedienung.halte(Bedienung.finde(f, JButton.class, "VOR"), 300);
        int vor = Integer.parseInt(status.getText().substring("Arm horizontal : ".length()));
        assertTrue(vor > 0);
        // The shown position must equal 9999 minus counter 4, which is the amount M2's counted run
        // has worn down from 9999.
        assertEquals(9999 - JavaFish.jrGetCounter(0, 4), vor);
        // zurueck laenger als vor: die Position bleibt bei 0
        Bedienung.halte(Bedienung.finde(f, JButton.class, "RÜCK"), 1000);
        assertEquals("Arm horizontal : 0", status.getText());
        // With all end switches pressed, JavaFish's takten stops every counted left run on its
        // next tick, so HOME finishes at once.
        endtaster(1);
        Bedienung.halte(Bedienung.finde(f, JButton.class, "HOME"), 0);
        assertEquals("Robot auf Home-Position", status.getText());
        assertEquals("0 0 0 0 0 0 0 0", Bedienung.ausgaenge());
        // Lets the closing event dispose the window; the program must then print JavaFish's
        // "Verbindung beendet" line last.
        f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        SwingUtilities.invokeAndWait(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
        assertTrue(Bedienung.fehler.toString().endsWith("Verbindung beendet\n"));
    }

    @Test
    public void dalmeTraSpeichertUndFaehrtPositionen() throws Exception
    {
        // Called directly on the test thread; fenster waits for the window to show.
        DalmeTra.DalmeTra_2.main(new String[0]);
        JFrame f = Bedienung.fenster("DalmeTra");
        JLabel status = Bedienung.finde(f, JLabel.class, null);
        endtaster(1);
        Bedienung.halte(Bedienung.finde(f, JButton.class, "HOME"), 0);
        // The switches are released again, so later left runs end by their counters rather than at
        // once.
        endtaster(0);
        JButton add = Bedienung.finde(f, JButton.class, "ADD"), run = Bedienung.finde(f, JButton.class, "RUN");
        // ADD and RUN are sent only MOUSE_CLICKED, with no press or release.
        Bedienung.maus(add, MouseEvent.MOUSE_CLICKED);
        Bedienung.halte(Bedienung.finde(f, JButton.class, "VOR"), 300);
        Bedienung.maus(add, MouseEvent.MOUSE_CLICKED);
        // Two entries are stored: the home position and the position after VOR.
        assertEquals("Länge robListe : 2", status.getText());
        JavaFish.befehl("I7 1");   // Greifer offen: AUF endet sofort
        Bedienung.maus(run, MouseEvent.MOUSE_CLICKED);
        assertEquals("Run : 1", status.getText());
        // zurueck zu Position 0 nur mit M2 links, dann wieder vor bis Zaehler 0
        assertTrue(Bedienung.fehler.toString().contains("O1-O8: 0 0 7 0 0 0 0 0"));
        // Counter 4 at 0 shows that M2's last counted run ran out its impulses.
        assertEquals(0, JavaFish.jrGetCounter(0, 4));
        Bedienung.maus(Bedienung.finde(f, JButton.class, "CLEAR"), MouseEvent.MOUSE_CLICKED);
        Bedienung.maus(run, MouseEvent.MOUSE_CLICKED);
        // RUN on the cleared list must report the list as deleted.
        assertEquals("robListe gelöscht", status.getText());
        // ZU, ADD: RUN schliesst den Greifer nicht noch einmal, nach AUF aber wieder
        Bedienung.halte(Bedienung.finde(f, JButton.class, "ZU"), 0);
        Bedienung.maus(add, MouseEvent.MOUSE_CLICKED);
        // Clears fehler so the next check sees only lines from this RUN; "0 0 0 0 0 0 0 7" is O8
        // alone, M4 turning right.
        Bedienung.fehler.reset();
        Bedienung.maus(run, MouseEvent.MOUSE_CLICKED);
        assertFalse(Bedienung.fehler.toString().contains("0 0 0 0 0 0 0 7"));
        Bedienung.halte(Bedienung.finde(f, JButton.class, "AUF"), 0);
        Bedienung.maus(run, MouseEvent.MOUSE_CLICKED);
        assertTrue(Bedienung.fehler.toString().contains("0 0 0 0 0 0 0 7"));
    }

    @Test
    public void mainFaceGFaehrtHomeUndBlinktBisI1() throws Exception
    {
        // Distance and analog inputs are set before start, so the program's readings must show 25
        // and 600.
        JavaFish.befehl("D1 25");
        JavaFish.befehl("A1 600");
        // main runs until I1 is pressed, so it gets its own thread; join waits at most 5 s.
        Thread t = Bedienung.starte(() -> alteNor.MainFaceG.main(new String[0]));
        JFrame f = Bedienung.fenster("Hello FishFace");
        // Waits for the blinking label, so the press of I1 lands in the blink loop.
        Bedienung.warte(() -> Bedienung.finde(f, JLabel.class, "Blinking") != null);
        JavaFish.befehl("I1 1");
        t.join(5000);
        assertNotNull(Bedienung.finde(f, JLabel.class, "Runde : 1"));
        assertNotNull(Bedienung.finde(f, JLabel.class, "Entfernung : 25"));
        assertNotNull(Bedienung.finde(f, JLabel.class, "Helligkeit : 600"));
        assertNotNull(Bedienung.finde(f, JLabel.class, "Finito : X-Dr\u00fccken"));
    }

    @Test
    public void mainFaceGZeigtDenFehler() throws Exception
    {
        // jrOpenInterfaceUSB then returns FEHLER and openInterface throws FishFaceException, whose
        // class name the label must start with.
        System.setProperty("robo.interface", "none");
        alteNor.MainFaceG.main(new String[0]);
        JFrame f = Bedienung.fenster("Hello FishFace");
        assertTrue(Bedienung.finde(f, JLabel.class, null).getText().startsWith("soldadex.robo.FishFaceException"));
    }
}
