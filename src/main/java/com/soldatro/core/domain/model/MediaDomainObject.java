/*
 * Empty public class with no fields, methods or supertype beyond Object.
 */
package com.soldatro.core.domain.model;

public class MediaDomainObject {

}
