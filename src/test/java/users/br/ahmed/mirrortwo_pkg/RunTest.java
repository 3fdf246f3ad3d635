/*
 * Tests the play/pause toggle, switching the constraint page off and on, and the start arguments
 * for look and feel, window decoration and locale. Each model is built after
 * _common_initialization with the same arguments.
 */
package users.br.ahmed.mirrortwo_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.junit.Test;

/**
 * Jobs 11 to 13: the run loop, the constraint page and the start options, on the model that main builds.
 */
public class RunTest {

	private static mirrortwo start(String... args) {
		mirrortwo._common_initialization(args);
		return new mirrortwo(args);
	}

	@Test
	public void playpauseRunsAndStopsTheLoop() throws Exception {
		mirrortwo model = start();
		model.playpause();
		assertSame(model.l_pause, model.label);
		assertTrue(model._simulation.isPlaying());
		model.xo = 80;
		// 300 ms leaves time for the loop's timer to run frames that copy the new xo into the
		// view.
		Thread.sleep(300);
		// The loop's frames update the view
		assertEquals(80, model._view.obj.x, 0);
		assertTrue(model._view.getBoolean("_isPlaying"));

		model.playpause();
		assertSame(model.l_play, model.label);
		assertFalse(model._simulation.isPlaying());
	}

	@Test
	public void theConstraintPageSwitchesOffAndOn() {
		mirrortwo model = start();
		model._setPageEnabled("Cons Page", false);
		model.xo = 90;
		// With the page off, updating must not recompute xi, so xi keeps its start value of -75
		// even though xo is 90.
		model._simulation.updateAfterModelAction();
		assertEquals(-75, model.xi, 0);
		model._setPageEnabled("Cons Page", true);
		model._simulation.updateAfterModelAction();
		assertEquals(-90, model.xi, 0);

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is captured so the message printed for an unknown page name can be read, and
		// it is restored in finally even if the call throws.
		System.setOut(new PrintStream(printed, true));
		try { model._setPageEnabled("Other Page", false); }
		finally { System.setOut(out); }
		assertTrue(printed.toString().contains("Page not found: Other Page"));
		// An unknown name must leave the constraint page on, so xi still follows xo.
		model.xo = 80;
		model._simulation.updateAfterModelAction();
		assertEquals(-80, model.xi, 0);
	}

	@Test
	public void startOptionsSetTheLookAndFeelAndTheLanguage() {
		// An unknown look-and-feel name leaves the default Metal look, and -_doNotDecorateWindows
		// turns off JFrame decoration.
		mirrortwo._common_initialization(new String[] {"-_lookAndFeel", "NoSuchLook", "-_doNotDecorateWindows"});
		assertEquals("Metal", UIManager.getLookAndFeel().getName());
		assertFalse(JFrame.isDefaultLookAndFeelDecorated());

		mirrortwo model = start("-_lookAndFeel", "Nimbus", "-_locale", "de");
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		assertTrue(JFrame.isDefaultLookAndFeelDecorated());
		assertEquals("Periskop", ((JFrame) model._view.Frame).getTitle());
		assertEquals("Bild zeigen", model._view.checkBoxshowimage.getText());
		assertEquals("sinal", model._view.sign.getText());
	}

}
