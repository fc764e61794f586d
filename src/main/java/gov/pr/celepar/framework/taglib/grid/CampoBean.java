/*
 * Values of one field column, copied from a Campo tag when it ends and added to the enclosing
 * Table's column list, with no checks on any value.
 */
package gov.pr.celepar.framework.taglib.grid;

/**
 * Descricao de uma coluna de campo (atributo do registro, com decorator opcional) da Table.
 */
public class CampoBean {

	private String label;
	private String atributo;
	/**
	 * Full class name of a formatter; in TableTest a decorator turns a Date into dd/MM/yyyy text.
	 */
	private String decorator;
	private String align;
	private String width;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getAtributo() {
		return atributo;
	}

	public void setAtributo(String atributo) {
		this.atributo = atributo;
	}

	public String getDecorator() {
		return decorator;
	}

	public void setDecorator(String decorator) {
		this.decorator = decorator;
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
