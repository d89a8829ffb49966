/*
 * Tests a Swing demo of four region radio buttons and a Start Install button, both in this JVM and
 * in child JVMs whose exit status and output are checked. In-process tests call the demo's main,
 * then find buttons by text under the frame in JRadioButtonDemo.frame and click them on the event
 * thread. Child runs go through runProgram, which starts the nested Program class with a
 * controlled PATH and CMD_DRIVE_C, then waits for its status.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class JRadioButtonDemoTest {

    @TempDir
    Path dir;

    @Test
    void startShowsTheWindowWithNoRegionPicked() throws Exception {
        JRadioButtonDemo.main(new String[0]);
        JFrame frame = JRadioButtonDemo.frame;
        assertEquals("JRadioButton Usage Demo", frame.getTitle());
        assertTrue(frame.isShowing());
        assertFalse(frame.isResizable());
        // Five buttons means the four regions plus Start Install.
        assertEquals(5, buttons(frame, new ArrayList<>()).size());
        for (String region : new String[] {"SanJose", "Irvine", "Bangalore", "Sandiego"}) {
            assertFalse(button(region).isSelected());
        }
        assertFalse(button("Start Install").isEnabled());
    }

    @Test
    void pickingARegionEnablesInstallAndDropsTheEarlierPick() throws Exception {
        JRadioButtonDemo.main(new String[0]);
        press("Irvine");
        assertTrue(button("Start Install").isEnabled());
        press("Bangalore");
        assertTrue(button("Bangalore").isSelected());
        assertFalse(button("Irvine").isSelected());
    }

    @Test
    void closingTheWindowExitsWithZeroAndInstallsNothing() throws Exception {
        // With no cmd on PATH any launch would end in status 255.
        assertEquals(0, runProgram(dir.toString(), "Irvine", "close"));
    }

    @Test
    void failedLaunchPrintsTheErrorAndExitsWith255() throws Exception {
        // PATH holds only the temp folder, so no cmd can be found and the launch fails with the
        // IOException text, which lands in the output file because stderr is merged into it.
        assertEquals(255, runProgram(dir.toString(), "Irvine", "Start Install"));
        assertTrue(Files.readString(dir.resolve("output")).contains("IOException: Cannot run program \"cmd\""));
    }

    @Test
    void installRunsTheLastPickedRegionsBatchFileAndExitsWithZero() throws Exception {
        Path ran = dir.resolve("ran");
        // Batch file names are the lowercased region names; each file appends its own name to the
        // ran file.
        for (String region : new String[] {"sanjose", "irvine", "bangalore", "sandiego"}) {
            Files.writeString(dir.resolve(region + ".bat"), "echo " + region + " >> '" + ran + "'\n");
        }
        // The stubs folder goes ahead of the inherited PATH, joined with ':', so a cmd found there
        // can run the batch files in the drive C: folder.
        String path = Path.of("stubs").toAbsolutePath() + ":" + System.getenv("PATH");
        assertEquals(0, runProgram(path, "Irvine", "Bangalore", "Start Install"));
        // start does not wait for the batch file, so its record may come after the program ends.
        for (int i = 0; i < 100 && (!Files.exists(ran) || Files.size(ran) == 0); i++) {
            Thread.sleep(100);
        }
        // Only Bangalore's record is expected: the later pick replaced Irvine, and only one batch
        // file ran.
        assertEquals("bangalore\n", Files.readString(ran));
    }

    /** Runs the program in a child JVM with the given PATH and the test's folder as drive C:, presses the named
     * buttons and returns its status. */
    int runProgram(String path, String... names) throws Exception {
        // The child uses this JVM's java binary and class path so it can load both Program and the
        // demo.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), Program.class.getName()));
        command.addAll(List.of(names));
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(dir.resolve("output").toFile());
        // Replaces the inherited PATH, so the child finds commands only where the test allows.
        builder.environment().put("PATH", path);
        builder.environment().put("CMD_DRIVE_C", dir.toString());
        Process process = builder.start();
        // waitFor returns false if 60 seconds pass first, and exitValue is read only after the
        // child has ended.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the program did not end");
        return process.exitValue();
    }

    /** The child JVM's main: starts the program as its own main does, then presses the named buttons. */
    public static class Program {
        public static void main(String[] names) throws Exception {
            // Each command-line argument is a button text or "close", passed unchanged to press.
            JRadioButtonDemo.main(new String[0]);
            press(names);
        }
    }

    /** Presses the buttons with the given texts on the event thread; "close" asks the window to close. */
    static void press(String... names) throws Exception {
        // One invokeAndWait runs every press in order on the event thread and blocks until all
        // have finished.
        SwingUtilities.invokeAndWait(() -> {
            for (String name : names) {
                JFrame frame = JRadioButtonDemo.frame;
                if (name.equals("close")) {
                    // Sends a closing event, as clicking the window's close box would, so the
                    // frame's own close handling runs.
                    frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
                } else {
                    button(name).doClick();
                }
            }
        });
    }

    static AbstractButton button(String text) {
        // Throws NoSuchElementException when no button has that text; with duplicate texts the
        // first in component order wins.
        return buttons(JRadioButtonDemo.frame, new ArrayList<>()).stream()
                .filter(b -> b.getText().equals(text)).findFirst().orElseThrow();
    }

    /**
     * Walks the tree depth first, adding buttons in component order; a button's own children are
     * not searched.
     */
    static List<AbstractButton> buttons(Container container, List<AbstractButton> found) {
        for (Component child : container.getComponents()) {
            if (child instanceof AbstractButton) {
                found.add((AbstractButton) child);
            } else if (child instanceof Container) {
                buttons((Container) child, found);
            }
        }
        return found;
    }
}
