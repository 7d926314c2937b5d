/*
 * Runs the console programs built on FishFace and the RobIR2 robot arm. Inputs and ESC are fed
 * through JavaFish.befehl, and the tests check standard output and the output lines on standard
 * error. Programs that loop until ESC get their own thread, and warte polls for each expected
 * pattern between commands. Only robo.interface is reset after each test.
 */
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import soldadex.robo.JavaFish;

/**
 * Die Konsolen-Programme auf FishFace und der Robot-Arm RobIR2.
 */
public class FishFaceKonsoleTest
{
    @Before
    public void vorher()
    {
        Bedienung.mitschreiben();
    }

    @After
    public void nachher()
    {
        System.clearProperty("robo.interface");
    }

    @Test
    public void absBremstUndLoestBisEsc() throws Exception
    {
        Thread t = Bedienung.starte(() -> ZalteLin.ABSconsole.main(new String[0]));
        // Waits for the program's first output pattern before I8 is pressed.
        Bedienung.warte(() -> Bedienung.ausgaenge().equals("7 0 7 0 0 0 7 0"));
        JavaFish.befehl("I8 1");
        Bedienung.warte(() -> Bedienung.fehler.toString().contains("7 0 7 0 0 7 7 0"));
        // die Lichtschranke zaehlt nichts: Drehen loest die Bremse, ein Impuls an I7 bremst wieder
        Bedienung.warte(() -> Bedienung.ausgaenge().equals("7 0 7 0 0 0 7 0"));
        JavaFish.befehl("I7 1");
        JavaFish.befehl("I7 0");
        // Every line ends in a newline, so splitting on the pattern gives three parts once it has
        // been printed twice.
        Bedienung.warte(() -> Bedienung.fehler.toString().split("7 0 7 0 0 7 7 0").length == 3);
        JavaFish.befehl("I8 0");
        // A line with the ESC character sets JavaFish's esc flag, and the program must then print
        // Finito and end within 5 s.
        JavaFish.befehl("\u001b");
        t.join(5000);
        assertFalse(t.isAlive());
        assertTrue(Bedienung.aus.toString().endsWith("Finito\n"));
    }

    @Test
    public void absOhneInterface()
    {
        System.setProperty("robo.interface", "none");
        ZalteLin.ABSconsole.main(new String[0]);
        // Without an interface the exception text must come between the start and Finito lines.
        assertTrue(Bedienung.aus.toString().matches("ABSconsole gestartet\nsoldadex.robo.FishFaceException: .+\nFinito\n"));
    }

    @Test
    public void mainFaceZeigtGeraetHelligkeitUndDistanz() throws Exception
    {
        JavaFish.befehl("A1 512");
        JavaFish.befehl("D1 40");
        Thread t = Bedienung.starte(() -> aFace.MainFace.main(new String[0]));
        Bedienung.warte(() -> Bedienung.aus.toString().contains("Runde    : 1"));
        JavaFish.befehl("\u001b");
        t.join(5000);
        String aus = Bedienung.aus.toString();
        assertTrue(aus.contains("Device     : Robo Interface\n"));
        assertTrue(aus.contains("Helligkeit : 512\n"));
        assertTrue(aus.contains("Distance : 40\n"));
        assertTrue(aus.endsWith("--- FINITO ---\nFinito\n"));
        // Counters 6 and 8 must both be 0 when the program ends.
        assertEquals(0, JavaFish.jrGetCounter(0, 6) + JavaFish.jrGetCounter(0, 8));
    }

    @Test
    public void robmainFaehrtSeineListe()
    {
        RobmainIR2.main(new String[0]);
        assertEquals("Robot gestartet\n--- Das war's ---\n", Bedienung.aus.toString());
        // All outputs must be off after the list has run.
        assertEquals("0 0 0 0 0 0 0 0", Bedienung.ausgaenge());
        // von Home aus faehrt die Saeule nach rechts
        assertTrue(Bedienung.fehler.toString().contains("O1-O8: 0 7 0 0 0 0 0 0"));
        // der Greifer schliesst nach der letzten Bewegung
        assertTrue(Bedienung.fehler.toString().contains("O1-O8: 0 0 0 0 0 0 0 7\nRobo Interface O1-O8: 0 0 0 0 0 0 0 0\nRobo Interface: Verbindung"));
    }
}
