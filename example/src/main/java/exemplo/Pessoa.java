/*
 * Plain data holder for one person, read and written only through getters and setters that do no
 * checks; PessoaAction builds an empty one to list everyone, or one with only nome set as a search
 * filter.
 */
package exemplo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Entidade do exemplo.
 */
public class Pessoa {

	private Integer id;
	private String nome;
	private String cpf;
	private Date nascimento;
	private BigDecimal salario;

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

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public Date getNascimento() {
		return nascimento;
	}

	public void setNascimento(Date nascimento) {
		this.nascimento = nascimento;
	}

	public BigDecimal getSalario() {
		return salario;
	}

	public void setSalario(BigDecimal salario) {
		this.salario = salario;
	}
}
