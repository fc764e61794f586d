/*
 * Tests BaseDispatchAction through a small subclass: execute picks the subclass method named by
 * the metodo request parameter, messages end up as request attributes, and failures are caught and
 * stored in the request instead of thrown. The tests share one ActionMapping built in the
 * constructor. JUnit creates a new test instance for each test method, so changes made to the
 * mapping in one test do not reach another.
 */
package gov.pr.celepar.framework.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gov.pr.celepar.framework.exception.ApplicationException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class BaseDispatchActionTest {

	public static class PessoaAction extends BaseDispatchAction {
		public ActionForward salvar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
			// The test expects the two arguments to fill the text in order, giving Registro Ana
			// salvo em hoje.
			addMessage("msg.salvo", new String[] {"Ana", "hoje"}, request);
			addAlertMessage("msg.salvo", new String[] {"Bia", "ontem"}, request);
			// An empty key; the test expects MENSAGEM to still hold the first message afterwards.
			addMessage("", request);
			return mapping.findForward("lista");
		}

		public ActionForward excluir(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
			throw new ApplicationException("Registro em uso.");
		}

		public ActionForward falhar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
			throw new IllegalStateException("falha");
		}
	}

	/**
	 * Form whose validate returns one error or none, chosen by the constructor flag.
	 */
	public static class Formulario extends ActionForm {
		private static final long serialVersionUID = 1L;
		private final boolean comErro;

		public Formulario(boolean comErro) {
			this.comErro = comErro;
		}

		@Override
		public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
			ActionErrors erros = new ActionErrors();
			if (comErro) {
				erros.add("nome", new ActionMessage("erro.nome"));
			}
			return erros;
		}
	}

	private final ActionMapping mapping = new ActionMapping();
	private final ActionForward lista = new ActionForward("lista", "/pessoa.jsp", false);

	public BaseDispatchActionTest() {
		mapping.setPath("/pessoa");
		// Matches the request parameter name set by request(), which is how execute finds the
		// method to call.
		mapping.setParameter("metodo");
		mapping.addForwardConfig(lista);
	}

	private MockHttpServletRequest request(String metodo) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setParameter("metodo", metodo);
		return request;
	}

	@Test
	public void despachaParaOMetodo() {
		MockHttpServletRequest request = request("salvar");
		assertSame(lista, new PessoaAction().execute(mapping, null, request, new MockHttpServletResponse()));
		assertEquals("Registro Ana salvo em hoje.", request.getAttribute("MENSAGEM"));
		assertEquals("Registro Bia salvo em ontem.", request.getAttribute("ALERT_MESSAGE"));
		assertNull(request.getAttribute("EXCEPTION"));
	}

	@Test
	public void guardaAsExcecoes() {
		PessoaAction action = new PessoaAction();
		action.execute(mapping, null, request("salvar"), new MockHttpServletResponse());
		MockHttpServletRequest request = request("excluir");
		// An ApplicationException is expected to end with a null forward and the exception in
		// APPLICATION_EXCEPTION, not in EXCEPTION.
		assertNull(action.execute(mapping, null, request, new MockHttpServletResponse()));
		ApplicationException appEx = (ApplicationException) request.getAttribute("APPLICATION_EXCEPTION");
		assertEquals("Registro em uso.", appEx.getMessage());
		assertNull(request.getAttribute("EXCEPTION"));

		// Gives the mapping a module config and an input path so it can build the input forward
		// that an unexpected error returns.
		mapping.setModuleConfig(new ModuleConfigImpl(""));
		mapping.setInput("/pessoa.jsp");
		request = request("falhar");
		assertEquals("/pessoa.jsp", action.execute(mapping, null, request, new MockHttpServletResponse()).getPath());
		// Other exceptions are expected to be wrapped in a new exception with the text Erro
		// inesperado., with the original kept as its cause.
		Exception ex = (Exception) request.getAttribute("EXCEPTION");
		assertEquals("Erro inesperado.", ex.getMessage());
		assertTrue(ex.getCause() instanceof IllegalStateException);

		// A method name the action lacks is reported the same way, with NoSuchMethodException as
		// the cause.
		request = request("inexistente");
		new PessoaAction().execute(mapping, null, request, new MockHttpServletResponse());
		ex = (Exception) request.getAttribute("EXCEPTION");
		assertEquals("Erro inesperado.", ex.getMessage());
		assertTrue(ex.getCause() instanceof NoSuchMethodException);
		assertNull(request.getAttribute("APPLICATION_EXCEPTION"));
	}

	@Test
	public void validaForm() {
		PessoaAction action = new PessoaAction();
		MockHttpServletRequest request = new MockHttpServletRequest();
		// A failing form yields false, with its errors saved under the Struts error key; a passing
		// form yields true and sets no attribute.
		assertFalse(action.validaForm(mapping, new Formulario(true), request));
		assertEquals(1, ((ActionMessages) request.getAttribute(Globals.ERROR_KEY)).size());

		request = new MockHttpServletRequest();
		assertTrue(action.validaForm(mapping, new Formulario(false), request));
		assertNull(request.getAttribute(Globals.ERROR_KEY));
	}
}
