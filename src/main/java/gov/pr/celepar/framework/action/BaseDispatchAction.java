/*
 * Base Struts dispatch action that turns exceptions from dispatched methods into request
 * attributes rather than error pages, and offers helpers that resolve message keys into request
 * attributes for the view. Subclass methods run inside execute, so the message and validation
 * helpers they call write to the same request the view later reads.
 */
package gov.pr.celepar.framework.action;

import gov.pr.celepar.framework.exception.ApplicationException;
import gov.pr.celepar.framework.mensagem.Mensagem;
import gov.pr.celepar.framework.mensagem.MensagemInterface;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.actions.DispatchAction;

/**
 * Classe utilizada para tratamento de exceções de Actions da aplicação.
 */
public class BaseDispatchAction extends DispatchAction {

	private static Logger logger = Logger.getLogger(BaseDispatchAction.class);

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {

		// Exceptions are not rethrown; they are stored as request attributes for the view, and
		// the method then returns the mapping's input, or null when it has none.
		try {
			return super.execute(mapping, form, request, response);

		} catch (ApplicationException appEx) {
			logger.debug("ERRO TRATADO PELA APLICACAO: ", appEx);
			// Application exceptions are logged only at debug level and handed to the view
			// unchanged.
			request.setAttribute("APPLICATION_EXCEPTION", appEx);

		} catch (Exception ex) {
			logger.error("ERRO INESPERADO: ", ex);
			MensagemInterface msgInterface = Mensagem.getInstance();
			// Any other exception is wrapped in a new one whose text comes from the default
			// message key, keeping the original as its cause.
			request.setAttribute("EXCEPTION", new Exception(msgInterface.getMessage(msgInterface.getMessageKeyPadrao()), ex));
		}

		return mapping.getInput() == null ? null : mapping.getInputForward();
	}

	protected void addAlertMessage(String msgKey, HttpServletRequest request) {

		// A null or empty key sets nothing; a later call with any key overwrites an earlier alert,
		// since every overload uses the same attribute.
		if (msgKey != null && msgKey.length() > 0) {
			request.setAttribute("ALERT_MESSAGE", Mensagem.getInstance().getMessage(msgKey));
		}
	}

	protected void addAlertMessage(String msgKey, String[] args, HttpServletRequest request) {

		if (msgKey != null && msgKey.length() > 0) {
			request.setAttribute("ALERT_MESSAGE", Mensagem.getInstance().getMessage(msgKey, args));
		}
	}

	protected void addMessage(String msgKey, HttpServletRequest request) {

		if (msgKey != null && msgKey.length() > 0) {
			// Normal messages go under a separate attribute, so one alert and one message can
			// coexist in a request.
			request.setAttribute("MENSAGEM", Mensagem.getInstance().getMessage(msgKey));
		}
	}

	protected void addMessage(String msgKey, String[] args, HttpServletRequest request) {

		if (msgKey != null && msgKey.length() > 0) {
			request.setAttribute("MENSAGEM", Mensagem.getInstance().getMessage(msgKey, args));
		}
	}

	protected boolean validaForm(ActionMapping mapping, ActionForm form, HttpServletRequest request) {

		ActionMessages messages = form.validate(mapping, request);
		if (messages.size() > 0) {
			// Errors are saved where Struts error tags read them; a false result tells the caller
			// to stop and redisplay the form.
			saveErrors(request, messages);
			return false;
		} else {
			return true;
		}
	}
}
