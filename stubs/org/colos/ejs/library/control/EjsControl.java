/*
 * Stand-in for the control of the EJS library, written from the callers in this project.
 * It keeps a table of the view's variables, hands each value to the element properties bound to it,
 * and runs the calls that the elements and the listeners name.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {

	/** A call such as target.method() or method("text") */
	private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
	private static int defaultScreen = -1;

	private final Simulation simulation;
	final String name;
	private final Frame parentFrame;
	private URL userCodebase;
	boolean updateSimulation = true;
	private final Map<String,Object> targets = new HashMap<String,Object>();
	final Map<String,Object> variables = new HashMap<String,Object>();
	private final Map<String,List<String>> listeners = new HashMap<String,List<String>>();
	private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();

	/** A value of the table */
	public interface Value { Object getObject(); }

	public EjsControl(Simulation simulation, String name, Frame parentFrame) {
		this.simulation = simulation;
		this.name = name;
		this.parentFrame = parentFrame;
	}

	public static void setDefaultScreen(int screen) { defaultScreen = screen; }

	public static int getDefaultScreen() { return defaultScreen; }

	public void addTarget(String name, Object target) { targets.put(name, target); }

	/** Windows that wait for the reset may show from now on */
	public void initialize() {
		for (ControlElement element : elements.values()) element.initialize();
	}

	public void setUpdateSimulation(boolean update) { updateSimulation = update; }

	public void setUserCodebase(URL codebase) { userCodebase = codebase; }

	/** There is no menu of elements in this stand-in */
	public void addElementsMenuEntries() {}

	public void addListener(String variable, String call) {
		listeners.computeIfAbsent(variable, v -> new ArrayList<String>()).add(call);
	}

	/** Fills the table from the model, then shows it */
	public void update() {
		propagateValues();
		for (ControlElement element : elements.values()) {
			element.evaluate();
			if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
		}
	}

	public abstract void propagateValues();

	public void reset() { propagateValues(); }

	public double getDouble(String variable) { return ((Number) variables.get(variable)).doubleValue(); }

	public int getInt(String variable) { return ((Number) variables.get(variable)).intValue(); }

	public String getString(String variable) { return (String) variables.get(variable); }

	public boolean getBoolean(String variable) { return (Boolean) variables.get(variable); }

	public Value getValue(String variable) { return () -> variables.get(variable); }

	/** Stores the value and hands it to every property bound to the variable */
	public void setValue(String variable, Object value) {
		variables.put(variable, value);
		for (ControlElement element : elements.values()) element.variableChanged(variable, value);
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		element.name = name;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) { return elements.get(name); }

	/** The element's Swing component; for a window, its content */
	public Component getComponent(String name) {
		Object object = elements.get(name).getObject();
		if (object instanceof JFrame) return ((JFrame) object).getContentPane();
		return object instanceof Component ? (Component) object : null;
	}

	/** A user's change: the variable takes the value, then its listeners run */
	void userSet(String variable, Object value) {
		setValue(variable, value);
		for (String call : listeners.getOrDefault(variable, List.of())) call(call);
	}

	/** Runs a call on the target that it names, else on the simulation, and returns its result */
	Object call(String call) {
		Matcher matcher = CALL.matcher(call.trim());
		if (!matcher.matches()) throw new IllegalArgumentException("Not a call: " + call);
		Object target = matcher.group(1) == null ? simulation : targets.get(matcher.group(1));
		try {
			if (matcher.group(3) == null) return target.getClass().getMethod(matcher.group(2)).invoke(target);
			return target.getClass().getMethod(matcher.group(2), String.class).invoke(target, matcher.group(3));
		}
		catch (InvocationTargetException exc) { throw new RuntimeException(exc.getCause()); }
		catch (ReflectiveOperationException exc) { throw new IllegalArgumentException("Cannot call " + call, exc); }
	}

}
