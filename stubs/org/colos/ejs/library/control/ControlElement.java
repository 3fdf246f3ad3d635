/*
 * Stand-in for an element of the EJS library's control, written from the callers in this project.
 * A property takes a variable's name (it is bound to it), %target.method()% (called again at every update)
 * or a constant. A constant that does not parse leaves the property as it was.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;

public abstract class ControlElement {

	private static final Set<String> CALLS = Set.of("action", "dragaction", "onExit", "_ejs_SecondAction_");

	protected EjsControl control;
	protected String name;
	private String position = BorderLayout.CENTER;
	private final Map<String,String> bound = new HashMap<String,String>();
	private final Map<String,String> expressions = new HashMap<String,String>();
	private final Map<String,String> calls = new HashMap<String,String>();

	/** The visual object of the element */
	public abstract Object getObject();

	public ControlElement setProperty(String property, String value) {
		bound.remove(property);
		expressions.remove(property);
		if (property.equals("position")) position = value.substring(0, 1).toUpperCase() + value.substring(1);
		else if (property.equals("parent")) control.getElement(value).addChild(this);
		else if (CALLS.contains(property)) calls.put(property, value);
		else if (value.length() > 2 && value.startsWith("%") && value.endsWith("%")) {
			expressions.put(property, value.substring(1, value.length()-1));
			set(property, control.call(expressions.get(property)));
		}
		else if (control.variables.containsKey(value)) {
			bound.put(property, value);
			set(property, control.variables.get(value));
		}
		else {
			Object constant;
			try { constant = parse(property, value.startsWith("\"") ? value.substring(1, value.length()-1) : value); }
			catch (IllegalArgumentException exc) { return this; }
			set(property, constant);
		}
		return this;
	}

	/** Sets a property to a value of its type. This one sets those of any Swing component */
	protected void set(String property, Object value) {
		Component component = (Component) getObject();
		switch (property) {
			case "background": component.setBackground((Color) value); break;
			case "foreground": component.setForeground((Color) value); break;
			case "enabled": component.setEnabled((Boolean) value); break;
			case "visible": component.setVisible((Boolean) value); break;
			case "size": component.setPreferredSize((Dimension) value); break;
			case "layout": ((Container) component).setLayout(layout((String) value, (Container) component)); break;
		}
	}

	/** Puts a child element in this one */
	protected void addChild(ControlElement child) {
		((Container) getObject()).add((Component) child.getObject(), child.position);
	}

	/** Called after a reset */
	protected void initialize() {}

	/** Whether this is the window named by the view's name: its content is shown by the view's caller */
	protected boolean isViewWindow() { return name.equals(control.name); }

	/**
	 * A user's change: the bound variables of the given properties take their values, their listeners run,
	 * then the element's action and its second action. Nothing runs while the simulation is not updated.
	 */
	protected void userChange(String action, Object... propertiesAndValues) {
		if (!control.updateSimulation) return;
		for (int i = 0; i < propertiesAndValues.length; i += 2) {
			String variable = bound.get(propertiesAndValues[i]);
			if (variable != null) control.userSet(variable, propertiesAndValues[i+1]);
		}
		run(action);
		run("_ejs_SecondAction_");
	}

	/** Runs the call that a property names, if it has one */
	protected void run(String property) {
		if (calls.containsKey(property)) control.call(calls.get(property));
	}

	void variableChanged(String variable, Object value) {
		for (Map.Entry<String,String> binding : bound.entrySet())
			if (binding.getValue().equals(variable)) set(binding.getKey(), value);
	}

	void evaluate() {
		for (Map.Entry<String,String> expression : expressions.entrySet())
			set(expression.getKey(), control.call(expression.getValue()));
	}

	protected static double number(Object value) { return ((Number) value).doubleValue(); }

	static Object parse(String property, String text) {
		switch (property) {
			case "color": case "secondaryColor": case "background": case "foreground": case "lineColor": case "fillColor":
				return color(text);
			case "size": case "location":
				String[] xy = text.split(",");
				int x = Integer.parseInt(xy[0].trim()), y = Integer.parseInt(xy[1].trim());
				return property.equals("size") ? new Dimension(x, y) : new Point(x, y);
			case "font":
				String[] font = text.split(",");
				return new Font(font[0], (font[1].contains("BOLD") ? Font.BOLD : 0) | (font[1].contains("ITALIC") ? Font.ITALIC : 0),
					Integer.parseInt(font[2].trim()));
			case "layout": case "title": case "text": case "image": case "elementposition": case "style":
				return text;
		}
		if (text.equals("true") || text.equals("false")) return Boolean.valueOf(text);
		return Double.valueOf(text);
	}

	/** r,g,b, a colour's name, or null */
	private static Color color(String text) {
		if (text.equals("null")) return null;
		String[] rgb = text.split(",");
		if (rgb.length == 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
		for (Field field : Color.class.getFields()) {
			try { if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) return (Color) field.get(null); }
			catch (IllegalAccessException exc) {}
		}
		throw new IllegalArgumentException("Not a colour: " + text);
	}

	/** border, HBOX, grid:rows,columns,hgap,vgap or FLOW:alignment,hgap,vgap */
	private static LayoutManager layout(String text, Container container) {
		String[] part = text.split("[:,]");
		switch (part[0].toLowerCase()) {
			case "border": return new BorderLayout();
			case "hbox": return new BoxLayout(container, BoxLayout.X_AXIS);
			case "grid": return new GridLayout(Integer.parseInt(part[1]), Integer.parseInt(part[2]), Integer.parseInt(part[3]), Integer.parseInt(part[4]));
			case "flow":
				int align = part[1].equalsIgnoreCase("right") ? FlowLayout.RIGHT : part[1].equalsIgnoreCase("left") ? FlowLayout.LEFT : FlowLayout.CENTER;
				return new FlowLayout(align, Integer.parseInt(part[2]), Integer.parseInt(part[3]));
		}
		throw new IllegalArgumentException("Unknown layout: " + text);
	}

}
