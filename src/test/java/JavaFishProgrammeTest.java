/*
 * Runs three programs that call JavaFish directly. Each test presses and releases I1 through
 * JavaFish.befehl and ends the program with ESC or I1. It then checks console text, window labels
 * and output lines. I1 is released and robo.interface cleared after each test, since JavaFish
 * holds inputs in static fields.
 */
import static org.junit.Assert.*;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import soldadex.robo.JavaFish;

/**
 * Die drei Programme direkt auf JavaFish: auf I1 warten, Runden blinken bis I1 oder ESC.
 */
public class JavaFishProgrammeTest
{
    @Before
    public void vorher()
    {
        Bedienung.mitschreiben();
    }

    @After
    public void nachher()
    {
        JavaFish.befehl("I1 0");
        System.clearProperty("robo.interface");
    }

    @Test
    public void galvaLinBlinktBisEsc() throws Exception
    {
        Thread t = Bedienung.starte(() -> galvaLin.MainFish.main(new String[0]));
        Bedienung.warte(() -> Bedienung.aus.toString().contains("I1 dr\u00fccken"));
        // Press then release, so the program sees one press and starts round 1.
        JavaFish.befehl("I1 1");
        Bedienung.warte(() -> Bedienung.aus.toString().contains("Runde  : 1"));
        JavaFish.befehl("I1 0");
        // ESC ends blinking; join gives the thread 5 s to print its closing line.
        JavaFish.befehl("\u001b");
        t.join(5000);
        assertTrue(Bedienung.aus.toString().endsWith("GalvaLin  : beendet\n"));
        assertTrue(Bedienung.fehler.toString().contains("O1-O8: 7 7 7 7 0 0 0 0"));
        assertTrue(Bedienung.fehler.toString().contains("Verbindung beendet"));
    }

    @Test
    public void garvaRaEndetMitI1() throws Exception
    {
        // I1 is pressed before start, so garvaRa must end after its first round without ESC.
        JavaFish.befehl("I1 1");
        Thread t = Bedienung.starte(() -> garvaRa.MainFish.main(new String[0]));
        t.join(5000);
        assertFalse(t.isAlive());
        assertTrue(Bedienung.aus.toString().contains("Runde  : 1\n--- FINITO ---"));
    }

    @Test
    public void garvaRaOhneInterface()
    {
        System.setProperty("robo.interface", "none");
        garvaRa.MainFish.main(new String[0]);
        // Without an interface that single line must be the whole output.
        assertEquals("OpenInterfaceProblem : ENDE\n", Bedienung.aus.toString());
    }

    @Test
    public void torlaVexSchaltetVorDemSchliessenAus() throws Exception
    {
        Thread t = Bedienung.starte(() -> torlaVex.MainFish.main(new String[0]));
        JFrame f = Bedienung.fenster("Hello Ampel");
        Bedienung.warte(() -> Bedienung.finde(f, JLabel.class, "Action : I1") != null);
        JavaFish.befehl("I1 1");
        t.join(5000);
        assertEquals("Runde : 1", Bedienung.finde(f, JLabel.class, null).getText());
        assertNotNull(Bedienung.finde(f, JLabel.class, "FINITO, Ende : X"));
        // All outputs must be 0 once the program has ended.
        assertEquals("0 0 0 0 0 0 0 0", Bedienung.ausgaenge());
    }

    @Test
    public void torlaVexOhneInterface() throws Exception
    {
        System.setProperty("robo.interface", "none");
        torlaVex.MainFish.main(new String[0]);
        assertEquals("OpenInterface.Fehler", Bedienung.finde(Bedienung.fenster("Hello Ampel"), JLabel.class, null).getText());
    }
}
