/*
 * Values of one action column, copied from an Acao tag when it ends and added to the enclosing
 * Table's column list; the getters and setters store and return values with no checks.
 */
package gov.pr.celepar.framework.taglib.grid;

/**
 * Descricao de uma coluna de acao (link com imagem) da Table.
 */
public class ActionBean {

	private String label;
	private String link;
	private String imagem;
	private String align;
	private String width;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getImagem() {
		return imagem;
	}

	public void setImagem(String imagem) {
		this.imagem = imagem;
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
