/*
 * Declares a marker interface narrowing ContractBase, with no members of its own.
 */
package app.contract

interface ContractVariantD : ContractBase
