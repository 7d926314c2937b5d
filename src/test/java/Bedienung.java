/*
 * Captures standard output and error in memory buffers, reads back the last output line JavaFish
 * printed, and polls for conditions for about 15 s. It also finds Swing windows and components and
 * sends mouse events to them. mitschreiben must run before a test so that aus, fehler and
 * ausgaenge hold only that test's text. fenster and the callers' lambdas build on warte, and maus
 * waits until the event thread has handled each event.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Hilfen der Tests: Ausgaben mitschreiben, Fenster und Bedienelemente finden, die Maus druecken.
 */
public class Bedienung
{
    /**
     * aus collects standard output and fehler standard error; JavaFish prints one "Robo Interface
     * O1-O8: ..." line to fehler each time its outputs change.
     */
    static final ByteArrayOutputStream aus = new ByteArrayOutputStream(), fehler = new ByteArrayOutputStream();

    static void mitschreiben()
    {
        // Clears the text left by earlier tests; both streams autoflush, so each println reaches
        // the buffer at once.
        aus.reset();
        fehler.reset();
        System.setOut(new PrintStream(aus, true));
        System.setErr(new PrintStream(fehler, true));
    }

    /** Die zuletzt gemeldeten Pegel O1-O8 des Stand-in. */
    static String ausgaenge()
    {
        String f = fehler.toString();
        // Takes the text after the last "O1-O8: " up to its newline, so "... O1-O8: 0 0 7 0 0 0 0
        // 0\n" gives "0 0 7 0 0 0 0 0", and an empty string when no such line was printed.
        int i = f.lastIndexOf("O1-O8: ");
        return i < 0 ? "" : f.substring(i + 7, f.indexOf('\n', i));
    }

    static void warte(BooleanSupplier bedingung) throws InterruptedException
    {
        // Up to 1500 tries 10 ms apart, about 15 s; the check after the loop lets a late success
        // still pass.
        for (int i = 0; i < 1500 && !bedingung.getAsBoolean(); i++) Thread.sleep(10);
        if (!bedingung.getAsBoolean()) throw new AssertionError("Zeit abgelaufen");
    }

    static Thread starte(Runnable r)
    {
        Thread t = new Thread(r);
        t.start();
        return t;
    }

    /** Das zuletzt geoeffnete Fenster mit diesem Titel. */
    static JFrame fenster(String titel) throws InterruptedException
    {
        // A one-element array, because the lambda can only capture effectively final locals.
        JFrame[] f = new JFrame[1];
        warte(() -> {
            // The loop does not stop at a match, so the last showing frame with that title in
            // getFrames order wins.
            for (Frame x : Frame.getFrames())
                if (x.isShowing() && titel.equals(x.getTitle())) f[0] = (JFrame) x;
            return f[0] != null;
        });
        return f[0];
    }

    /** Das erste Element der Klasse, dessen Text so beginnt (text null: das erste ueberhaupt). */
    static <T extends Component> T finde(Container c, Class<T> k, String text)
    {
        for (Component x : c.getComponents()) {
            String t = x instanceof AbstractButton ? ((AbstractButton) x).getText()
                     : x instanceof JLabel ? ((JLabel) x).getText() : "";
            // Depth-first: a component is checked before its children, so the first match in
            // component order is returned.
            if (k.isInstance(x) && (text == null || t.startsWith(text))) return k.cast(x);
            if (x instanceof Container) {
                T y = finde((Container) x, k, text);
                if (y != null) return y;
            }
        }
        return null;
    }

    static void maus(Component c, int id) throws Exception
    {
        // invokeAndWait returns only after the listeners ran on the event thread, so an assert
        // right afterwards sees their effect; the left button is pressed at (5,5) with click count
        // 1.
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(
            new MouseEvent(c, id, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    }

    /** Taste druecken, ms halten, loslassen. */
    static void halte(Component c, int ms) throws Exception
    {
        // With ms 0 this is just a press followed by a release.
        maus(c, MouseEvent.MOUSE_PRESSED);
        Thread.sleep(ms);
        maus(c, MouseEvent.MOUSE_RELEASED);
    }
}
