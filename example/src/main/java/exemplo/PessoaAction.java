/*
 * Struts dispatch action for the person screen: listar and pesquisar load people through PessoaDAO
 * and page them into the request, excluir always fails with an ApplicationException, and
 * calendario turns the clicked calendar day into an alert. Every method forwards to lista.
 */
package exemplo;

import gov.pr.celepar.framework.action.BaseDispatchAction;
import gov.pr.celepar.framework.exception.ApplicationException;
import gov.pr.celepar.framework.util.Pagina;

import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action do exemplo; o parametro metodo escolhe o metodo.
 */
public class PessoaAction extends BaseDispatchAction {

	/**
	 * Page size, used both for the Pagina count and for slicing the list, so the two agree.
	 */
	private static final int POR_PAGINA = 5;

	private final PessoaDAO dao = new PessoaDAO();

	public ActionForward listar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		mostraPagina(dao.lista(new Pessoa()), request);
		return mapping.findForward("lista");
	}

	public ActionForward pesquisar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// When validation fails, no page is put in the request and the form's errors are left for
		// the view.
		if (validaForm(mapping, form, request)) {
			Pessoa filtro = new Pessoa();
			filtro.setNome(((PessoaForm) form).getNome());
			List pessoas = dao.lista(filtro);
			// The count covers all matches, not just the page shown.
			addMessage("msg.encontradas", new String[] {String.valueOf(pessoas.size())}, request);
			mostraPagina(pessoas, request);
		}
		return mapping.findForward("lista");
	}

	public ActionForward excluir(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		throw new ApplicationException("A pessoa " + request.getParameter("id") + " não pode ser excluída neste exemplo.");
	}

	public ActionForward calendario(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		addAlertMessage("msg.calendario", new String[] {request.getParameter("diaCalendario")}, request);
		return mapping.findForward("lista");
	}

	/**
	 * Poe no request a pagina pedida (parametro pagina) das pessoas e a lista vazia da caixa da direita.
	 */
	private void mostraPagina(List pessoas, HttpServletRequest request) {
		String numero = request.getParameter("pagina");
		Pagina pagina = new Pagina(pessoas.size(), POR_PAGINA, numero == null ? 1 : Integer.valueOf(numero), null);
		// Math.min keeps the slice inside the list: with 12 people and page 3, inicio is 10 and
		// the slice runs from 10 to 12; if the page came back as 4, inicio would be 12 and the
		// slice empty.
		int inicio = Math.min((pagina.getPaginaAtual() - 1) * POR_PAGINA, pessoas.size());
		pagina.setRegistros(pessoas.subList(inicio, Math.min(inicio + POR_PAGINA, pessoas.size())));
		request.setAttribute("pagina", pagina);
		request.setAttribute("nenhuma", Collections.emptyList());
	}
}
