/*
 * Values of one checkbox column, copied from a CheckBox tag when it ends and added to the
 * enclosing Table's column list; values are stored as given.
 */
package gov.pr.celepar.framework.taglib.grid;

/**
 * Descricao de uma coluna de checkbox da Table.
 */
public class CheckBoxBean {

	private String label;
	private String name;
	private String id;
	private String onClick;
	/**
	 * May carry %1 placeholders; TableTest expects %1 to become each row's id, and the box to be
	 * checked when a request parameter of the same name holds exactly that value.
	 */
	private String value;
	private String align;
	private String width;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOnClick() {
		return onClick;
	}

	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}
}
