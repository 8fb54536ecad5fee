/*
 * View types for profile rows: StyledItem, UserItem and LevelItem each return one.
 */
package profile;

public enum ItemKind {
	STYLED,
	PROFILE,
	BADGE,
}
