package gov.pr.celepar.framework.taglib.grid;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag que define uma coluna de campo do grid.
 * Deve estar dentro de uma Table.
 */
public class Campo extends TagSupport {

	private static final long serialVersionUID = 1L;

	private String label;
	private String atributo;
	private String decorator;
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
	 * Define o atributo do registro a ser mostrado.
	 * @param atributo a ser atribuido.
	 */
	public void setAtributo(String atributo) {
		this.atributo = atributo;
	}

	/**
	 * Define a classe do Decorator que formata o valor.
	 * @param decorator a ser atribuido.
	 */
	public void setDecorator(String decorator) {
		this.decorator = decorator;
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
	 * Metodo chamado no final da tag. Acrescenta um novo CampoBean com os atributos da tag
	 * as colunas da Table envolvente.
	 * @throws JspException Se a tag nao estiver dentro de uma Table.
	 */
	@Override
	public int doEndTag() throws JspException {
		Table parent = (Table)findAncestorWithClass(this, Table.class);
		if (parent == null) {
			throw new JspException("A Tag Campo deve obrigatoriamente estar dentro de uma TableTag.");
		}
		CampoBean coluna = new CampoBean();
		coluna.setLabel(label);
		coluna.setAtributo(atributo);
		coluna.setDecorator(decorator);
		coluna.setAlign(align);
		coluna.setWidth(width);
		parent.getColunas().add(coluna);
		return super.doEndTag();
	}
}
