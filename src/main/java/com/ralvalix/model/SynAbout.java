package com.ralvalix.model;

/**
 * Has no members of its own; SynAbout$SYNRESSTATE is declared as a separate enum.
 */
public final class SynAbout
{
}
