/*
 * Contract for registering domains under keys and for setting one global domain.
 */
package com.jalnedor.service.net

interface INetManagerSkill {
    fun putDomain(domainKey: String, domainUrl: String)
    fun setGlobalDomain(domain: String)
}
