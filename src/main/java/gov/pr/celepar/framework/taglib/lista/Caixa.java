package gov.pr.celepar.framework.taglib.lista;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Classe que define a caixa com as opcoes de um select. <br>
 * Deve estar dentro de uma tag Select.
 */
public class Caixa
 extends BodyTagSupport {

	private static final long serialVersionUID = -3617872167910770570L;

	private String combo;
	private String onClick;
	private String label;
	private String onError;
	private String opcoes;
	private String classe;
	private String classeLabel;
	private String enable;

	/**
	 * Retorna o atributo combo
	 * @return String combo.
	 */
	public String getCombo() {
		return this.combo;
	}

	/**
	 * Atualiza o atributo combo
	 * @param pCombo the combo to set
	 */
	public void setCombo(String pCombo) {
		this.combo = pCombo;
	}

	/**
	 * Retorna o atributo label
	 * @return String label.
	 */
	public String getLabel() {
		return this.label;
	}

	/**
	 * Atualiza o atributo label
	 * @param pLabel the label to set
	 */
	public void setLabel(String pLabel) {
		this.label = pLabel;
	}

	/**
	 * Retorna o atributo onClick
	 * @return String onClick.
	 */
	public String getOnClick() {
		return this.onClick;
	}

	/**
	 * Atualiza o atributo onClick
	 * @param pOnClick the onClick to set
	 */
	public void setOnClick(String pOnClick) {
		this.onClick = pOnClick;
	}

	/**
	 * Retorna o atributo opcoes
	 * @return String opcoes.
	 */
	protected String getOpcoes() {
		return this.opcoes;
	}

	/**
	 * Atualiza o atributo opcoes
	 * @param pOpcoes the opcoes to set
	 */
	protected void setOpcoes(String pOpcoes) {
		this.opcoes = pOpcoes;
	}

	/**
	 * Retorna o atributo onError
	 * @return String onError.
	 */
	public String getOnError() {
		return this.onError;
	}

	/**
	 * Atualiza o atributo onError
	 * @param pOnError the onError to set
	 */
	public void setOnError(String pOnError) {
		this.onError = pOnError;
	}

	/**
	 * Retorna o atributo classe
	 * @return String classe.
	 */
	public String getClasse() {
		return this.classe;
	}

	/**
	 * Atualiza o atributo classe
	 * @param pClasse the classe to set
	 */
	public void setClasse(String pClasse) {
		this.classe = pClasse;
	}

	/**
	 * Retorna o atributo classeLabel
	 * @return String classeLabel.
	 */
	public String getClasseLabel() {
		return this.classeLabel;
	}

	/**
	 * Atualiza o atributo classeLabel
	 * @param pClasseLabel the classeLabel to set
	 */
	public void setClasseLabel(String pClasseLabel) {
		this.classeLabel = pClasseLabel;
	}

	/**
	 * Retorna o atributo enable
	 * @return String enable.
	 */
	public String getEnable() {
		return this.enable;
	}

	/**
	 * Atualiza o atributo enable
	 * @param pEnable the enable to set
	 */
	public void setEnable(String pEnable) {
		this.enable = pEnable;
	}

	@Override
	public int doStartTag() throws JspException {
		// Cleared on each use because the container may reuse handler instances. If no Opcoes tag
		// fills it, append writes the literal text null inside the select.
		this.opcoes = null;
		// BodyTagSupport buffers the body and nothing here writes it, so only the nested tags'
		// effects reach the page.
		return super.doStartTag();
	}

	@Override
	public int doEndTag() throws JspException {
		StringBuffer out = new StringBuffer();
		Select parent = (Select)findAncestorWithClass(this, Select.class);
		if (parent == null) {
			throw new JspException("A Tag Caixa deve estar dentro de uma tag Select");
		}
		// The id is left as a % placeholder and filled in below once the side is known. replace
		// swaps every %, so a % in onClick, class or option text is rewritten too.
		out.append("\t\t\t<select name=\"").append(this.combo).append("\" id=\"%\" ");
		if ((this.onClick != null) && (!this.onClick.equals(""))) {
			out.append("onClick=\"").append(this.onClick).append("\"");
		}
		if ((this.classe != null) && (!this.classe.equals(""))) {
			out.append("class=\"").append(this.classe).append("\"");
		}
		out.append(" multiple=\"true\">\n");
		out.append(this.opcoes);
		out.append("\t\t\t</select>\n");

		if (parent.getEsquerda() == null) {
			// The first Caixa inside a Select fills the left side and the second fills the right.
			// A third would overwrite the right side. With combo "uf" the ids become "uf_esquerda"
			// and "uf_direita".
			parent.setEsquerda(out.toString().replace("%", this.combo+"_esquerda"));
			// The left box's onError becomes errorIncluir, which the shared move script runs when
			// nothing is selected in it; the right box's becomes errorExcluir.
			parent.setErrorIncluir(this.onError);
			parent.setLabelEsquerda(this.label);
			parent.setClasseLabelEsquerda(this.classeLabel);
			parent.setEnableEsquerda(this.enable);
			parent.setComboEsquerda(this.combo+"_esquerda");
		} else {
			parent.setDireita(out.toString().replace("%", this.combo+"_direita"));
			parent.setErrorExcluir(this.onError);
			parent.setLabelDireita(this.label);
			parent.setClasseLabelDireita(this.classeLabel);
			parent.setEnableDireita(this.enable);
			parent.setComboDireita(this.combo+"_direita");
		}
		return super.doEndTag();
	}

}
