/*
 * Entity used by BaseHibernateDAOTest. idade is an Integer so a filter can leave it null, while
 * pontos is an int and is 0 unless set. telefones starts as an empty HashSet so tests can add
 * numbers to it at once.
 */
package gov.pr.celepar.framework.database;

import java.util.HashSet;
import java.util.Set;

public class Cliente {
	private Integer id;
	private String nome;
	private Integer idade;
	private int pontos;
	private Set<String> telefones = new HashSet<String>();

	public Cliente() {
	}

	public Cliente(String nome, Integer idade) {
		this.nome = nome;
		this.idade = idade;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Integer getIdade() {
		return idade;
	}

	public void setIdade(Integer idade) {
		this.idade = idade;
	}

	public int getPontos() {
		return pontos;
	}

	public void setPontos(int pontos) {
		this.pontos = pontos;
	}

	public Set<String> getTelefones() {
		return telefones;
	}

	public void setTelefones(Set<String> telefones) {
		this.telefones = telefones;
	}
}
