/*
 * Starts the program through _common_initialization and the mirrortwo constructor. It then checks
 * the Periscópio frame's size, place and drawing bounds, the model's start values, and that the
 * drawn elements and controls reflect those values.
 */
package users.br.ahmed.mirrortwo_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Job 1: the program starts as main starts it, and the Periscópio window shows the model's start values.
 */
public class StartTest {

	@Test
	public void startShowsThePeriscope() throws Exception {
		String[] args = {};
		assertTrue(mirrortwo._common_initialization(args));
		mirrortwo model = new mirrortwo(args);
		// An empty task run with invokeAndWait lets the window shown during construction finish
		// before its state is read.
		SwingUtilities.invokeAndWait(() -> {});
		mirrortwoView view = model._view;

		JFrame frame = (JFrame) view.Frame;
		assertTrue(frame.isShowing());
		assertEquals("Periscópio", frame.getTitle());
		assertEquals(493, frame.getWidth());
		assertEquals(440, frame.getHeight());
		assertEquals(new Point(555, 85), frame.getLocation());
		assertTrue(SwingUtilities.isDescendingFrom(view.DrawingPanel, frame));
		assertEquals(-100, view.DrawingPanel.minimumX, 0);
		assertEquals(100, view.DrawingPanel.maximumY, 0);
		assertTrue(view.DrawingPanel.square);

		assertEquals(-75, model.xi, 1e-9);
		assertEquals(-42.5, model.yi, 1e-9);
		assertEquals(25, model.hi, 1e-9);
		// The path's first point is the object's (75, 42.5) and its last is the image's (-75,
		// -42.5), so both of its corners lie at x -12.5.
		assertArrayEquals(new double[] {75,-12.5,-12.5,-75}, model.TX1, 1e-9);
		assertArrayEquals(new double[] {42.5,42.5,-42.5,-42.5}, model.TY1, 1e-9);
		assertEquals(-17.5, model.TY2[2], 1e-9);

		// What is drawn follows the model
		assertEquals(75, view.obj.x, 1e-9);
		assertEquals(42.5, view.obj.y, 1e-9);
		assertEquals(25, view.obj.sizey, 1e-9);
		assertEquals(-42.5, view.img.y, 1e-9);
		assertTrue(view.img.visible && view.traceA.visible && view.traceB.visible);
		assertEquals(-12.5, view.traceA.x[1], 1e-9);
		// Without a -_locale argument, the labels keep their default texts.
		assertEquals("objeto", view.textobj.text);
		assertEquals("imagem", view.textimega.text);

		assertEquals("Mostrar imagem", view.checkBoxshowimage.getText());
		assertEquals("sinal", view.sign.getText());
		assertEquals("caminho", view.showt.getText());
		assertTrue(view.checkBoxshowimage.isSelected() && view.sign.isSelected() && view.showt.isSelected());
		// The check is for showing, not just existing: the reset button must be laid out in the
		// visible frame.
		assertTrue(view.reset.isShowing());
	}

}
