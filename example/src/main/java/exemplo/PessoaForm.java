/*
 * Search form holding the name typed by the user; PessoaAction.pesquisar runs its validate through
 * validaForm before searching.
 */
package exemplo;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Formulario de pesquisa do exemplo.
 */
public class PessoaForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String nome;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors erros = new ActionErrors();
		// A null, empty or blank name is reported under the nome field; an empty error list means
		// the form passes.
		if (nome == null || nome.trim().length() == 0) {
			erros.add("nome", new ActionMessage("erro.nome"));
		}
		return erros;
	}
}
