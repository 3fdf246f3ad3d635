/*
 * Stand-in for the model base of the EJS library, written from the callers in this project.
 * It hands the model's life cycle calls on to its simulation.
 */
package org.colos.ejs.library;

public abstract class Model {

	public String[] __theArguments;
	public LauncherApplet __theApplet;

	public abstract View _getView();

	public abstract Simulation _getSimulation();

	public abstract void _resetModel();

	public abstract void _initializeModel();

	public abstract void _resetSolvers();

	public abstract void _stepModel();

	public abstract void _updateModel();

	public abstract void _freeMemory();

	public void _reset() { _getSimulation().reset(); }

	public void _initialize() { _getSimulation().initialize(); }

	public void _play() { _getSimulation().play(); }

	public void _pause() { _getSimulation().pause(); }

	public void _onExit() { _getSimulation().onExit(); }

	public boolean _isApplet() { return __theApplet != null; }

	public LauncherApplet _getApplet() { return __theApplet; }

}
