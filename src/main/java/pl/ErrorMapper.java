package pl;

/**
 * The callback of a recipient lookup that the search screen runs through its repository
 * (RecipientRepository.execute): the repository, and which callback it is (18).
 */
public final class ErrorMapper {
    public final RecipientRepository repository;
    public final int kind;

    public ErrorMapper(RecipientRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }
}
