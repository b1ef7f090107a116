/*
 * Read-only view of a software extension: its name and the Software it applies to.
 */
package com.soldatro.core.domain.model.commerce;

public interface SoftwareExtension {
	public String getName();
	public Software getSubject();
	
}
