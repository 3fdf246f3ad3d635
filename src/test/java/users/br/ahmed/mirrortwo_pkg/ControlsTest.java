/*
 * Drives the periscope's check boxes, reset button and window closing through doClick and
 * dispatched events on the Swing thread, then checks the model's fields and the drawn elements.
 * Each test starts from a newly built model and view.
 */
package users.br.ahmed.mirrortwo_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * Jobs 4 to 8: the check boxes, the reset button and closing the window, clicked as a user does.
 */
public class ControlsTest {

	private mirrortwo model;
	private mirrortwoView view;

	@Before
	public void start() {
		mirrortwo._common_initialization(new String[0]);
		model = new mirrortwo(new String[0]);
		view = model._view;
	}

	/**
	 * doClick fires the button's listeners as a user click does. invokeAndWait runs it on the
	 * Swing thread and returns only after it ends, so the asserts that follow see its effects.
	 */
	private static void click(AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(() -> button.doClick());
	}

	@Test
	public void showImageHidesTheImageAndThePaths() throws Exception {
		click(view.checkBoxshowimage);
		assertFalse(model.showimg);
		assertFalse(view.img.visible || view.textimega.visible);
		assertFalse(view.showt.isSelected() || view.showt.isEnabled());
		assertFalse(view.traceA.visible || view.traceB.visible);

		// Turning the image back on re-enables the paths box but leaves it unselected, so the
		// paths stay off until they are chosen again.
		click(view.checkBoxshowimage);
		assertTrue(view.img.visible && view.textimega.visible);
		assertTrue(view.showt.isEnabled());
		assertFalse(view.showt.isSelected() || model.showt);
	}

	@Test
	public void pathsHideAndShow() throws Exception {
		click(view.showt);
		assertFalse(model.showt);
		assertFalse(view.traceA.visible || view.traceB.visible);
		click(view.showt);
		assertTrue(view.traceA.visible && view.traceB.visible);
	}

	@Test
	public void signFlipsThePeriscope() throws Exception {
		click(view.sign);
		assertFalse(model.dir);
		assertEquals(1, model.sign, 0);
		assertEquals(-67.5, model.yi, 1e-9);
		assertEquals(-67.5, model.TY1[2], 1e-9);

		click(view.sign);
		assertEquals(-1, model.sign, 0);
		assertArrayEquals(new double[] {50,-80,50,-30}, new double[] {view.LineA.x[0], view.LineA.y[0], view.LineB.x[0], view.LineB.y[0]}, 1e-9);
		assertArrayEquals(new double[] {25,-80,-50,50}, new double[] {view.down.x, view.down.y, view.down.sizex, view.down.sizey}, 1e-9);
		assertEquals(75, view.img.x, 1e-9);
		assertEquals(-25, view.img.sizey, 1e-9);
	}

	@Test
	public void resetBringsTheStartBack() throws Exception {
		click(view.sign);
		click(view.checkBoxshowimage);
		// xo is changed on the model directly, so the reset must restore model fields as well as
		// the states of the controls.
		model.xo = 90;
		click(view.reset);
		assertTrue(model.dir && model.showimg && model.showt);
		assertEquals(1, model.sign, 0);
		assertEquals(75, model.xo, 0);
		assertEquals(-75, model.xi, 0);
		assertEquals(-50, model.X1[0], 0);
		assertTrue(view.sign.isSelected() && view.checkBoxshowimage.isSelected() && view.showt.isSelected());
		assertTrue(view.img.visible && view.traceA.visible);
		assertEquals(75, view.obj.x, 0);
	}

	@Test
	public void closingRunsTheExitHookAndEndsWithStatusZero() throws Exception {
		int[] status = {-1};
		// This SecurityManager grants everything but turns System.exit into a SecurityException,
		// so it records the exit status and keeps the test JVM alive.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {}
			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		model._play();
		Window frame = (Window) view.Frame;
		try {
			// Closing runs on the Swing thread, and the exception thrown at exit reaches the
			// caller wrapped in an InvocationTargetException. Reaching fail means exit was never
			// called.
			SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
			fail("the program did not end");
		}
		catch (InvocationTargetException exc) { assertTrue(exc.getCause() instanceof SecurityException); }
		finally { System.setSecurityManager(null); }
		// The status is the one passed to System.exit; -1 would mean it was never recorded.
		assertEquals(0, status[0]);
		assertFalse(model._simulation.isPlaying());
		assertNull(model.TX1);
	}

}
