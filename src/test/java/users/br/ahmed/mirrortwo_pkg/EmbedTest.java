/*
 * Embeds the pane from getModelPane in a caller's JFrame and checks that no Periscópio window
 * shows, that the pane holds the drawing panel, and that its check boxes still work when they are
 * found by their text.
 */
package users.br.ahmed.mirrortwo_pkg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Job 10: the periscope embedded in the caller's window.
 */
public class EmbedTest {

	/**
	 * Searches the component tree depth first for a check box with exactly this text and returns
	 * null if none matches. A match inside a subtree is searched for twice: once to test it and
	 * once to return it.
	 */
	private static JCheckBox checkBox(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof JCheckBox && ((JCheckBox) component).getText().equals(text)) return (JCheckBox) component;
			if (component instanceof Container && checkBox((Container) component, text) != null) return checkBox((Container) component, text);
		}
		return null;
	}

	@Test
	public void theModelPaneWorksInTheCallersWindow() throws Exception {
		JFrame container = new JFrame("caller");
		JComponent pane = mirrortwo.getModelPane(new String[0], container);
		// Swing components are built and shown on the event thread; invokeAndWait returns after
		// the frame is visible.
		SwingUtilities.invokeAndWait(() -> {
			container.setContentPane(pane);
			container.setSize(493, 440);
			container.setVisible(true);
		});
		for (Frame frame : Frame.getFrames()) assertFalse(frame.isShowing() && frame.getTitle().equals("Periscópio"));
		assertTrue(Arrays.stream(pane.getComponents()).anyMatch(component -> component instanceof DrawingPanel2D));

		JCheckBox showImage = checkBox(pane, "Mostrar imagem"), paths = checkBox(pane, "caminho");
		// Unticking the image box should also disable and clear the paths box.
		SwingUtilities.invokeAndWait(() -> showImage.doClick());
		assertFalse(paths.isEnabled() || paths.isSelected());
	}

}
