package com.aldebex.soldatro.core.business;

/**
 * Decides whether the given user identifier grants access; the method may throw
 * IllegalArgumentException.
 */
public interface BusinessPermissionsService {

	// Accessibilité globale de la structure en fonction des identifiants de connexion.
	boolean isValidPermission(String userID) throws IllegalArgumentException;
}
