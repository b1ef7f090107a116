package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Objects;

@JsonTypeName("Privilege")
public class Privilege implements Serializable {

	private static final long serialVersionUID = 1L;
	private String subjectName;
	private String kind;

	/**
	 * No-argument constructor for deserialization; it skips the non-empty checks of the other
	 * constructor.
	 */
	public Privilege() {
		super();
	}
	
	/**
	 * Instantiate a new instance of {@link Privilege}.
	 * @param subjectName The subject of the permission.
	 * @param kind The kind of the permission (e.g. CREATE, READ, UPDATE, DELETE or MANAGE).
	 * @throws IllegalArgumentException If {@code subjectName} or {@code kind} is undefined.
	 */
	public Privilege(String subjectName, String kind) throws IllegalArgumentException {
		super();
		if(subjectName == null || subjectName.equals("") || kind == null || kind.equals("")){
			throw new IllegalArgumentException("The subject and kind parameters must be defined !");
		}
		this.subjectName = subjectName;
		this.kind = kind;
	}
	
	/**
	 * Two privileges are equal only when both subject and kind are non-null and equal, so two
	 * privileges with null fields differ unless they are the same instance.
	 */
	@Override
	public boolean equals(Object obj) {
		
		boolean equals = true;
		
		if (obj != this) {
			try {
				// A null or non-Privilege argument fails here and falls back to identity
				// comparison in the catch block.
				Privilege privilege = (Privilege)obj;	// throw a ClassCastException if obj is not a Privilege type
				boolean isSubjectEqual = false;
				if(this.getSubjectName() != null && privilege.getSubjectName() != null)
					isSubjectEqual = this.getSubjectName().equals(privilege.getSubjectName());
				boolean isKindEqual = false;
				if(this.getKind() != null && privilege.getKind() != null)
					isKindEqual = this.getKind().equals(privilege.getKind());
				equals = isSubjectEqual && isKindEqual;
			} catch (Exception e) {
				equals = super.equals(obj);
			}
		}
		
		return equals;
	}

	@Override
	public int hashCode() {
		return Objects.hash(subjectName, kind);
	}

	/**
	 * @return the kind
	 */
	public String getKind() {
		return kind;
	}
	/**
	 * @return the subjectName
	 */
	public String getSubjectName() {
		return subjectName;
	}
	/**
	 * @param kind the kind to set
	 */
	public void setKind(String kind) {
		this.kind = kind;
	}
	/**
	 * @param subjectName the subjectName to set
	 */
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	
}
