/*
 * Declares a marker interface that adds no members to Contract.
 */
package app.contract

interface ContractBase : Contract
