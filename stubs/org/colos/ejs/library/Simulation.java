/*
 * Stand-in for the simulation of the EJS library, written from the callers in this project.
 * It resets the model and its view, runs the model in a loop on the Swing thread, and reads the start arguments.
 */
package org.colos.ejs.library;

import java.net.URL;
import java.util.Locale;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

public class Simulation {

	private static String pathToLibrary;

	public TranslatorUtil translatorUtil;
	public VideoUtilClass videoUtil;
	public EmersionConnection eMersion;

	private Model model;
	private View view;
	private URL codebase;
	private boolean underEjs, autoplay;
	private int stepsPerDisplay = 1;
	private final Timer loop = new Timer(50, e -> step());

	public static void setPathToLibrary(String path) { pathToLibrary = path; }

	public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

	public void setCodebase(URL codebase) { this.codebase = codebase; }

	public void setModel(Model model) { this.model = model; }

	public Model getModel() { return model; }

	public void setView(View view) { this.view = view; }

	public View getView() { return view; }

	public void setFPS(int fps) { loop.setDelay(1000/fps); }

	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

	public void reset() {
		pause();
		model._resetModel();
		model._resetSolvers();
		view.reset();
		initialize();
		view.initialize();
		if (autoplay) play();
	}

	public void initialize() {
		model._initializeModel();
		updateAfterModelAction();
	}

	public void play() { loop.start(); }

	public void pause() { loop.stop(); }

	public boolean isPlaying() { return loop.isRunning(); }

	public boolean isPaused() { return !loop.isRunning(); }

	public void onExit() {
		pause();
		model._freeMemory();
	}

	private void step() {
		for (int i=0; i<stepsPerDisplay; i++) model._stepModel();
		updateAfterModelAction();
	}

	/** Hands a variable that the user changed in the view to the model */
	public void apply(String variable) { view.read(variable); }

	public void updateAfterModelAction() {
		model._updateModel();
		view.update();
	}

	/** Reads -_locale TAG; other arguments are the caller's */
	public void processArguments(String[] args) {
		if (args == null) return;
		for (int i = 0; i < args.length-1; i++)
			if (args[i].equals("-_locale")) {
				translatorUtil.setLocale(Locale.forLanguageTag(args[++i]));
				setViewLocale();
			}
	}

	public String translateString(String key, String defaultValue) {
		return translatorUtil.translateString(key, defaultValue);
	}

	/** A subclass sets the texts of its view in the translator's language */
	protected void setViewLocale() {}

	/** The applet that runs the model, or null outside one */
	public LauncherApplet initEmersion() { return model._getApplet(); }

}
