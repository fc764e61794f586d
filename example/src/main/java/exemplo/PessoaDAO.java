package exemplo;

import gov.pr.celepar.framework.database.BaseHibernateDAO;

import java.util.List;

/**
 * DAO do exemplo.
 */
public class PessoaDAO extends BaseHibernateDAO {

	/**
	 * Lista as pessoas que correspondem ao filtro, por nome.
	 */
	public List lista(Pessoa filtro) throws Exception {
		return listaGenerica(filtro, new String[] {"nome", ORDEM_ASC});
	}
}
