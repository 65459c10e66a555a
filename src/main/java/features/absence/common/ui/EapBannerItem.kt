/*
 * Wraps an EAP banner so it can appear as a ListItem row.
 */
package features.absence.common.ui

import features.eap.data.EapStructure

class EapBannerItem(val banner: EapStructure.Banner) : ListItem()
