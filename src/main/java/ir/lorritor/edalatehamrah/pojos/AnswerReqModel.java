package ir.lorritor.edalatehamrah.pojos;

/**
 * One element of SectionReqModel's "sections" list. No member of it is built or read in this
 * tree.
 */
public final class AnswerReqModel {
}
