package cn.britelor.core.http.retrofit.demo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One item of the list that Demoapi.prices2 returns: id, and p for the price.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Demoitem {
	/**
	 * Jackson fills these through the setters; other properties in the reply are ignored.
	 */
	private String id;
	private String p;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getP() {
		return p;
	}

	public void setP(String p) {
		this.p = p;
	}

	@Override
	public String toString() {
		return "Demoitem [id=" + id + ", p=" + p + "]";
	}
}
