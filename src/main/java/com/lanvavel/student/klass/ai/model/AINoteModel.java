package com.lanvavel.student.klass.ai.model;

/**
 * One note of a beat; BeatModel keeps a list of them.
 */
public class AINoteModel {
}
