package gov.pr.celepar.framework.taglib.grid;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag que define uma coluna de acao (link com imagem) do grid.
 * Deve estar dentro de uma Table.
 */
public class Acao extends TagSupport {

	private static final long serialVersionUID = 1L;

	private String label;
	private String link;
	private String imagem;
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
	 * Define o link da acao; %1, %2... recebem os valores do atributoId.
	 * @param link a ser atribuido.
	 */
	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * Define a imagem do link.
	 * @param imagem a ser atribuido.
	 */
	public void setImagem(String imagem) {
		this.imagem = imagem;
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
	 * Metodo chamado no final da tag. Acrescenta um novo ActionBean com os atributos da tag
	 * as colunas da Table envolvente.
	 * @throws JspException Se a tag nao estiver dentro de uma Table.
	 */
	@Override
	public int doEndTag() throws JspException {
		Table parent = (Table)findAncestorWithClass(this, Table.class);
		if (parent == null) {
			throw new JspException("A Tag Acao deve obrigatoriamente estar dentro de uma TableTag.");
		}
		ActionBean coluna = new ActionBean();
		coluna.setLabel(label);
		coluna.setLink(link);
		coluna.setImagem(imagem);
		coluna.setAlign(align);
		coluna.setWidth(width);
		parent.getColunas().add(coluna);
		return super.doEndTag();
	}
}
