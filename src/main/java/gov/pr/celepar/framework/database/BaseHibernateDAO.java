package gov.pr.celepar.framework.database;

import gov.pr.celepar.framework.util.Reflexao;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

/**
 * Classe base para acesso ao banco de dados, contém métodos genéricos a todas as tabelas
 */
public class BaseHibernateDAO {

	public static final String ORDEM_ASC = "asc";
	public static final String ORDEM_DESC = "desc";

	@SuppressWarnings("unchecked")
	protected List listaGenerica(Class cl) throws Exception {

		// Lists every row with no filter. An empty example would not do: primitive getters never
		// return null, so their default values, such as 0, would become equality filters.
		return HibernateUtil.currentSession().createCriteria(cl).list();
	}

	/**
	 * 
	 * Implementação genérica.
	 * 
	 * comparação de String - utiliza o ilike
	 * atributos do tipo Set - são ignorados
	 * demais atributos - utiliza o eq
	 * 
	 * <br><b>Esse método retorna lista de objetos cujos atributos correspondem aos atributos preenchidos do objeto recebido como parâmetro</b>
	 * 
	 * @param Object obj Objeto que contem os valores que serão usados como filtro na pesquisa
	 * @param String[] ordem ordem da lista, em pares de atributo e direção (asc/desc)
	 * 
	 * @return Lista de objetos
	 */
	@SuppressWarnings("unchecked")
	protected List listaGenerica(Object obj, String[] ordem) throws Exception {

		List list = new ArrayList();

		if (obj == null)
			return list;

		try {
			Criteria select = HibernateUtil.currentSession().createCriteria(obj.getClass());

			Object auxObj;

			List listaMetodos = Reflexao.listaMetodosGet(obj);
			String nomeMetodo;
			String tipoRetorno;
			String nomeAtributo;
			for (int i = 0; i < listaMetodos.size(); i++) {

				// Getters returning null add no restriction.
				auxObj = ((Method) listaMetodos.get(i)).invoke(obj, null);

				if (auxObj != null) {
					nomeMetodo = ((Method) listaMetodos.get(i)).getName();
					tipoRetorno = ((Method) listaMetodos.get(i)).getReturnType().getName().toLowerCase();

					// Strips the get prefix and lowercases the next letter, e.g. getNome gives
					// nome.
					nomeAtributo = nomeMetodo.substring(3, 4).toLowerCase() + nomeMetodo.substring(4);

					if (tipoRetorno.endsWith("string")) {

						// Case-insensitive substring match, e.g. "ana" becomes "%ana%".
						select.add(Expression.ilike(nomeAtributo, "%" + auxObj + "%"));

					} else {

						// Any return type whose name ends in set is skipped.
						if (!tipoRetorno.endsWith("set")) {
							select.add(Expression.eq(nomeAtributo, auxObj));
						}

					}
				}
			}

			if (ordem != null) {

				// The array must have even length; a direction other than asc or desc adds no
				// ordering for that attribute.
				for (int i = 0; i < ordem.length; i += 2) {

					if (ordem[i + 1].equalsIgnoreCase(ORDEM_ASC)) {

						select.addOrder(Order.asc(ordem[i]));

					} else {

						if (ordem[i + 1].equalsIgnoreCase(ORDEM_DESC)) {
							select.addOrder(Order.desc(ordem[i]));
						}
					}
				}
			}

			list = select.list();

		} catch (Exception e) {
			throw e;
		}

		return list;

	}

	protected void limpar(Object obj) throws Exception {
		
		// Flushing first writes pending changes for obj before evict detaches it from the session.
		HibernateUtil.currentSession().flush();
		HibernateUtil.currentSession().evict(obj);
		
		
	}

}
