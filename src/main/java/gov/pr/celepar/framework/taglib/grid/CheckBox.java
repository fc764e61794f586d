package gov.pr.celepar.framework.taglib.grid;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag que define uma coluna de checkbox do grid.
 * Deve estar dentro de uma Table.
 */
public class CheckBox extends TagSupport {

	private static final long serialVersionUID = 1L;

	private String label;
	private String name;
	private String id;
	private String onClick;
	private String value;
	private String align;
	private String width;

	/**
	 * Define o titulo da coluna.
	 * @param label a ser atribuido.
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Define o nome do checkbox.
	 * @param name a ser atribuido.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Define o id do checkbox.
	 * @param id a ser atribuido.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Define o evento onClick; %1, %2... recebem os valores do atributoId.
	 * @param onClick a ser atribuido.
	 */
	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}

	/**
	 * Define o valor; %1, %2... recebem os valores do atributoId.
	 * @param value a ser atribuido.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Define o alinhamento.
	 * @param align a ser atribuido.
	 */
	public void setAlign(String align) {
		this.align = align;
	}

	/**
	 * Define a largura.
	 * @param width a ser atribuido.
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Metodo chamado no final da tag. Acrescenta um novo CheckBoxBean com os atributos da tag
	 * as colunas da Table envolvente.
	 * @throws JspException Se a tag nao estiver dentro de uma Table.
	 */
	@Override
	public int doEndTag() throws JspException {
		Table parent = (Table)findAncestorWithClass(this, Table.class);
		if (parent == null) {
			throw new JspException("A Tag CheckBox deve obrigatoriamente estar dentro de uma TableTag.");
		}
		CheckBoxBean coluna = new CheckBoxBean();
		coluna.setLabel(label);
		coluna.setName(name);
		coluna.setId(id);
		coluna.setOnClick(onClick);
		coluna.setValue(value);
		coluna.setAlign(align);
		coluna.setWidth(width);
		parent.getColunas().add(coluna);
		return super.doEndTag();
	}
}
