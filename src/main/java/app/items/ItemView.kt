package app.items

/**
 * A list row's holder that shows one item of its list (the card list's CardViewHolder).
 */
interface ItemView
